package wifiscan;

import android.os.Bundle;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Pings every host of a range on 40 threads and sends one progress report per host.
 */
public class IpScanner {
    public ExecutorService executor;
    public int direction = 2;
    public ScanCallback callback;

    public IpScanner(ScanCallback receiver) {
        this.callback = receiver;
    }

    /**
     * Nothing is queued once the pool is shut down. The 32-bit value becomes dotted form, highest
     * byte first, e.g. 3232235777 gives 192.168.1.1.
     */
    public final void pingHost(long address) {
        if (!this.executor.isShutdown()) {
            String ip = "";
            for (int k = 3; k > -1; k--) {
                ip += String.valueOf((address >> (k * 8)) & 255) + ".";
            }
            this.executor.execute(new PingTask(ip.substring(0, ip.length() - 1)));
        }
    }

    public void scanRange(IpRange ipRange) {
        long ip = ipRange.address;
        long first = ipRange.firstAddress;
        long last = ipRange.lastAddress;
        // A new pool per call; it must exist before pingHost runs.
        this.executor = Executors.newFixedThreadPool(40);
        // When the own address lies outside the range, hosts are pinged in ascending order.
        if (ip > last || ip < first) {
            while (first <= last) {
                pingHost(first);
                first++;
            }
        } else {
            // walk outwards from the own address, alternating downwards and upwards
            pingHost(first);
            // After the first address, hostCount - 1 steps follow, so every host is pinged once,
            // e.g. 254 pings for a range of 254. At the lower end only upward steps remain; past
            // the upper end only downward.
            long up = ip + 1;
            int hostCount = (int) ((last - first) + 1);
            for (int step = 0; step < hostCount - 1; step++) {
                if (ip <= first) {
                    this.direction = 2;
                } else if (up > last) {
                    this.direction = 1;
                }
                if (this.direction == 1) {
                    pingHost(ip);
                    ip--;
                    this.direction = 2;
                } else if (this.direction == 2) {
                    pingHost(up);
                    up++;
                    this.direction = 1;
                }
            }
        }
        // Queued pings still finish; the caller blocks up to an hour, then running pings are
        // interrupted.
        this.executor.shutdown();
        try {
            if (!this.executor.awaitTermination(3600, TimeUnit.SECONDS)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            this.executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    public class PingTask implements Runnable {
        public String ip;

        public PingTask(String ip) {
            this.ip = ip;
        }

        @Override
        public void run() {
            try {
                // Unreachable within 2500 ms or an IOException counts as not found; progress is
                // sent either way.
                if (InetAddress.getByName(ip).isReachable(2500)) {
                    ScanService.ProgressCallback receiver = (ScanService.ProgressCallback) callback;
                    Objects.requireNonNull(receiver);
                    System.err.println("ActiveIp : " + ip);
                }
            } catch (IOException unused) {
            }
            ScanService.ProgressCallback callback2 = (ScanService.ProgressCallback) callback;
            Objects.requireNonNull(callback2);
            Bundle bundle = new Bundle();
            // Divisor 254 is the host count of a /24 range; e.g. count 127 gives 50.
            // The 40 pool threads share the count, so each takes it under the callback's lock.
            int percentage;
            synchronized (callback2) {
                percentage = (callback2.pingedCount++ * 100) / 254;
            }
            bundle.putFloat("progress", percentage);
            callback2.receiver.send(-1, bundle);
        }
    }
}

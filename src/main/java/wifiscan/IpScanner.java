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
    public final void pingHost(long i) {
        if (!this.executor.isShutdown()) {
            ExecutorService executorService = this.executor;
            String ip = "";
            for (int k = 3; k > -1; k--) {
                ip += String.valueOf((i >> (k * 8)) & 255) + ".";
            }
            executorService.execute(new PingTask(ip.substring(0, ip.length() - 1)));
        }
    }

    public void scanRange(IpRange ipRange) {
        long ip = ipRange.address;
        long l1 = ipRange.firstAddress;
        long l2 = ipRange.lastAddress;
        // A new pool per call; it must exist before pingHost runs.
        this.executor = Executors.newFixedThreadPool(40);
        // When the own address lies outside the range, hosts are pinged in ascending order.
        if (ip > l2 || ip < l1) {
            while (l1 <= l2) {
                pingHost(l1);
                l1++;
            }
        } else {
            // walk outwards from the own address, alternating downwards and upwards
            pingHost(l1);
            // After the first address, ii - 1 steps follow, so every host is pinged once, e.g. 254
            // pings for a range of 254. At the lower end only upward steps remain; past the upper
            // end only downward.
            long l3 = ip + 1;
            int ii = (int) ((l2 - l1) + 1);
            for (int i2 = 0; i2 < ii - 1; i2++) {
                if (ip <= l1) {
                    this.direction = 2;
                } else if (l3 > l2) {
                    this.direction = 1;
                }
                if (this.direction == 1) {
                    pingHost(ip);
                    ip--;
                    this.direction = 2;
                } else if (this.direction == 2) {
                    pingHost(l3);
                    l3++;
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
            IpScanner ipScanner = IpScanner.this;
            String ip = this.ip;
            try {
                // Unreachable within 2500 ms or an IOException counts as not found; progress is
                // sent either way.
                if (InetAddress.getByName(ip).isReachable(2500)) {
                    ScanService.ProgressCallback receiver = (ScanService.ProgressCallback) ipScanner.callback;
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

/*
 * Runs a network scan on the IntentService worker thread. It takes the ResultReceiver from the
 * "receiver" extra and pings every host of this phone's subnet through IpScanner, while a
 * ProgressCallback reports progress as code -1. It then sends the keys of VendorRegistry's device
 * map as "results" with code 2. scanRange blocks until all pings finish or an hour passes, so the
 * result follows the scan.
 */
package wifiscan;

import devices.VendorRegistry;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.ResultReceiver;

import utils.ViewUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScanService extends IntentService {
    public List<String> foundDevices = new ArrayList();

    public ScanService() {
        super("NetScanService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        final ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra("receiver");
        try {
            ScanCallback scanCallback = new ProgressCallback(receiver);
            IpScanner ipScanner = new IpScanner(scanCallback);

            String netmask = "0.0.0.0";
            WifiManager wifiManager = (WifiManager) ScanService.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String myIp = ViewUtils.formatIp(wifiManager.getDhcpInfo().ipAddress);
            try {
                netmask = InetAddress.getByAddress(new byte[]{(byte) 255, (byte) 255, (byte) 255, (byte) 0}).getHostAddress();
            } catch (UnknownHostException unused) {
            }

            ipScanner.scanRange(new IpRange(myIp, netmask));
            Map foundDevices_Map = VendorRegistry.getDeviceMap();
            Set foundDevices_Set = foundDevices_Map.keySet();
            this.foundDevices = new ArrayList(foundDevices_Set);
            Bundle b = new Bundle();
            b.putStringArray("results", (String[]) this.foundDevices.toArray(new String[0]));
            // Code 2 is the case ScanResultReceiver turns into the device list screen.
            receiver.send(2, b);

        } catch (Exception e) {
            // Any failure, such as a missing receiver or an unparsable IP, is only logged, and no
            // result is sent.
            e.printStackTrace();
        }
    }

    // Progress state used by IpScanner: counts the pinged hosts and reports to the receiver
    public static class ProgressCallback implements ScanCallback {
        /**
         * Starting at 1 with post-increment, the first ping reports 1*100/254 = 0 and the 254th
         * reports 254*100/254 = 100.
         */
        public int pingedCount = 1;
        public final ResultReceiver receiver;

        public ProgressCallback(ResultReceiver receiver) {
            this.receiver = receiver;
        }
    }
}

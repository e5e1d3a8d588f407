/*
 * Receives the scan service's results on the given handler's thread. For code 2, it opens
 * DeviceListActivity with the found entries and a connectionInfo bundle that holds this phone's IP
 * and wlan0 MAC. Codes -1 (per-ping progress) and 1 only check that the listener has an activity.
 * The listener must be an ActivityScanListener, because it is cast to one.
 */
package wifiscan;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.nt.wifisetting.routersetting.wifirouter.whousewifi.WhoUseWiFiMainActivity;

import utils.ViewUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public class ScanResultReceiver extends ResultReceiver {
    public ScanListener listener;

    public interface ScanListener {
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // With no listener set, every result is dropped.
        if (listener != null) {
            ActivityScanListener l = (ActivityScanListener) listener;
            if (resultCode == -1) {
                Objects.requireNonNull(l.activity);
                return;
            } else if (resultCode == 1) {
                Objects.requireNonNull(l.activity);
                return;
            } else if (resultCode == 2) {
                WhoUseWiFiMainActivity activity1 = l.activity;
                String[] resultArray = resultData.getStringArray("results");
                Objects.requireNonNull(activity1);
                Intent in = new Intent(activity1, DeviceListActivity.class);
                in.putExtra("scan_results", resultArray);

                activity1.connectionInfo = new Bundle();
                WifiManager wifiManager = (WifiManager) activity1.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // The phone's own IP is taken from the current DHCP info and formatted by
                // ViewUtils.
                String myIp = ViewUtils.formatIp(wifiManager.getDhcpInfo().ipAddress);

                activity1.connectionInfo.putString("myIp", myIp);
                // without a wlan0 interface, or when the lookup fails, the placeholder address is used
                String hexMac = "02:00:00:00:00:00";
                try {
                    for (Iterator localIterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                            localIterator.hasNext(); ) {
                        NetworkInterface anInterface = (NetworkInterface) localIterator.next();
                        // Only an interface named wlan0, in any letter case, supplies the MAC.
                        if (anInterface.getName().equalsIgnoreCase("wlan0")) {
                            byte[] addrBytes = anInterface.getHardwareAddress();
                            // A wlan0 interface without a hardware address gives an empty MAC.
                            if (addrBytes == null) {
                                hexMac = "";
                                break;
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            for (byte addrByte : addrBytes) {
                                // Each byte becomes two uppercase hex digits and a colon, e.g.
                                // byte -1 gives "FF:".
                                stringBuilder.append(String.format("%02X:", new Object[]{Byte.valueOf(addrByte)}));
                            }
                            if (stringBuilder.length() > 0) {
                                // The trailing colon is dropped, so six bytes give a 17-character
                                // MAC.
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            hexMac = stringBuilder.toString();
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // Any failure while listing interfaces restores the placeholder, even if the
                    // loop already changed hexMac.
                    hexMac = "02:00:00:00:00:00";
                }
                activity1.connectionInfo.putString("myMac", hexMac);
                Bundle ipbundle = activity1.connectionInfo;
                if (ipbundle != null){
                    in.putExtra("connectionInfo", ipbundle);
                }
                // The list screen is started from the activity, so it opens on top of it.
                activity1.startActivity(in);
            }
        }
    }


    public ScanResultReceiver(Handler handler) {
        super(handler);
    }
}

/*
 * Adapts a WhoUseWiFiMainActivity to the ScanListener interface, so ScanResultReceiver can reach
 * that activity when scan results arrive.
 */
package wifiscan;

import com.nt.wifisetting.routersetting.wifirouter.whousewifi.WhoUseWiFiMainActivity;

public class ActivityScanListener implements ScanResultReceiver.ScanListener {
public WhoUseWiFiMainActivity activity;

	public ActivityScanListener(WhoUseWiFiMainActivity activity) {
		this.activity = activity;
	}
}

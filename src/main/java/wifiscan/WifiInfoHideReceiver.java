/*
 * Hides the Wi-Fi info panel of a WhoUseWiFiMainActivity when a broadcast arrives and ViewUtils
 * reports Wi-Fi disabled. The shown code never makes the panel visible again.
 */
package wifiscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nt.wifisetting.routersetting.wifirouter.R;
import com.nt.wifisetting.routersetting.wifirouter.whousewifi.WhoUseWiFiMainActivity;

import utils.ViewUtils;

public class WifiInfoHideReceiver extends BroadcastReceiver {
    public final WhoUseWiFiMainActivity activity;

    public WifiInfoHideReceiver(WhoUseWiFiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ViewUtils.isWifiEnabled(activity)) {
            WhoUseWiFiMainActivity activity = this.activity;
            // INVISIBLE hides the panel but keeps its layout space, so the surrounding views do
            // not shift.
            activity.findViewById(R.id.linWifiInfo).setVisibility(View.INVISIBLE);
        }
    }
}

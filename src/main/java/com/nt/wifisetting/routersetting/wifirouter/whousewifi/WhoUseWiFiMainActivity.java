/*
 * Fills the connection panel once, in onCreate, with the SSID and the DHCP addresses from
 * WifiManager, and starts ScanService with a result receiver on each scan tap. For its whole
 * lifetime it keeps two receivers registered: a system one for Wi-Fi state changes and an
 * app-local one that hides the panel. Both are registered in onCreate and released in onDestroy,
 * so the two steps must stay paired.
 */
package com.nt.wifisetting.routersetting.wifirouter.whousewifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nt.wifisetting.routersetting.wifirouter.R;

import utils.ViewUtils;
import wifiscan.ActivityScanListener;
import wifiscan.ScanResultReceiver;
import wifiscan.ScanService;
import wifiscan.WifiInfoHideReceiver;
import wifiscan.WifiStateBroadcaster;

/**
 * Who uses my Wi-Fi: the connection panel and the scan of the own network. The panel hides when
 * Wi-Fi goes off.
 */
public class WhoUseWiFiMainActivity extends Activity {
    public Bundle connectionInfo;
    public WifiInfoHideReceiver hideReceiver;
    public WifiStateBroadcaster stateBroadcaster;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_use_wifi);
        // Taken from the application context rather than the activity, so the manager does not
        // hold this screen.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        ((TextView) findViewById(R.id.tvSsid)).setText(wifiManager.getConnectionInfo().getSSID().replaceAll("^\"|\"$", ""));
        ((TextView) findViewById(R.id.tvIp)).setText(ViewUtils.formatIp(dhcp.ipAddress));
        ((TextView) findViewById(R.id.tvGateway)).setText(ViewUtils.formatIp(dhcp.gateway));

        findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh receiver for each tap, built on a main-looper Handler and given a
                // listener bound to this screen, then passed to the service as the "receiver"
                // extra.
                ScanResultReceiver receiver = new ScanResultReceiver(new Handler(Looper.getMainLooper()));
                receiver.listener = new ActivityScanListener(WhoUseWiFiMainActivity.this);
                startService(new Intent(WhoUseWiFiMainActivity.this, ScanService.class).putExtra("receiver", receiver));
            }
        });

        hideReceiver = new WifiInfoHideReceiver(this);
        // The hide receiver listens on the app-local bus for "wifi_state_changed", while
        // stateBroadcaster below listens for the system's Wi-Fi state action; these are two
        // separate channels.
        LocalBroadcastManager.getInstance(this).registerReceiver(hideReceiver, new IntentFilter("wifi_state_changed"));
        stateBroadcaster = new WifiStateBroadcaster();
        registerReceiver(stateBroadcaster, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    @Override
    public void onDestroy() {
        // Each receiver is released from the same manager it was registered with, before
        // super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideReceiver);
        unregisterReceiver(stateBroadcaster);
        super.onDestroy();
    }
}

/*
 * Home screen: on create it loads the ad config and binds each tool button to its screen through
 * open. Each time it comes back into view, onRestart loads the config again with a different
 * callback. Back opens the exit screen instead of leaving.
 */
package com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity;

import ads.AdConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.listeners.MainActivityIdleCallback;
import app.listeners.MainActivitySkipCallback;

import com.nt.wifisetting.routersetting.wifirouter.R;
import com.nt.wifisetting.routersetting.wifirouter.ipCalculator.IpCalculator;
import com.nt.wifisetting.routersetting.wifirouter.ipHostConverter.Activity_WifiSignal;
import com.nt.wifisetting.routersetting.wifirouter.whousewifi.WhoUseWiFiMainActivity;
import com.nt.wifisetting.routersetting.wifirouter.wifiList.WifiListActivity;
import com.nt.wifisetting.routersetting.wifirouter.wifiRouterPassword.Router_password;

/**
 * The home screen: one button per tool. Back goes to the exit screen.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdConfig.getAdManager(this).loadConfig(new MainActivityIdleCallback(this));
        open(R.id.btnIpCalculator, IpCalculator.class);
        open(R.id.btnWifiSignal, Activity_WifiSignal.class);
        open(R.id.btnWifiList, WifiListActivity.class);
        open(R.id.btnRouterPassword, Router_password.class);
        open(R.id.btnWhoUseWifi, WhoUseWiFiMainActivity.class);
    }

    /** Back from a tool: the ad config is read again. */
    @Override
    public void onRestart() {
        super.onRestart();
        AdConfig.getAdManager(this).loadConfig(new MainActivitySkipCallback(this));
    }

    /**
     * Binds one button id to one tool class; tool is final so that the anonymous listener can
     * capture it.
     */
    public void open(int button, final Class<?> tool) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed, since a plain this inside the anonymous listener is
                // the listener.
                startActivity(new Intent(MainActivity.this, tool));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The home screen is not finished here, so it stays in the task under the exit screen,
        // whose own back then finishes both.
        startActivity(new Intent(this, BackActivity.class));
    }
}

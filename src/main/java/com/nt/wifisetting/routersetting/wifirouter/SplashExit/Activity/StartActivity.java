/*
 * Start screen: it builds the more-apps list the same way as the exit screen, from AdConfig's list
 * into a StartListAdapter, with a click listener on that same list. It also wires the start button
 * to StartInterstitialClickListener.
 */
package com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity;

import adapters.StartListAdapter;
import ads.AdConfig;
import ads.AdItem;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;

import app.listeners.StartActivityAdapterSetter;
import app.listeners.StartActivityItemClickListener;
import app.listeners.StartInterstitialClickListener;

import com.nt.wifisetting.routersetting.wifirouter.R;

import java.util.ArrayList;

/**
 * The start screen: the more-apps list and the button into the app.
 */
public class StartActivity extends Activity {
    public AdapterView appsView;
    public Activity currentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        currentActivity = this;
        appsView = findViewById(R.id.appsView);
        ArrayList<AdItem> apps = AdConfig.getAdManager(this).getMoreApps();
        appsView.setOnItemClickListener(new StartActivityItemClickListener(this, apps));
        // The adapter is set by a Runnable passed to runOnUiThread; onCreate runs on the main
        // thread, so the Runnable runs at once.
        runOnUiThread(new StartActivityAdapterSetter(this, new StartListAdapter(this, apps)));
        findViewById(R.id.btnStart).setOnClickListener(new StartInterstitialClickListener(this));
    }
}

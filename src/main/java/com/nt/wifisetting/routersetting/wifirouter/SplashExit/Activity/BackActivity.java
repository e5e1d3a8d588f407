/*
 * Exit screen: it fetches the more-apps list from AdConfig, wires the list view's item clicks and
 * adapter to that list, and on back finishes the activities of the task.
 */
package com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity;

import adapters.BackListAdapter;
import ads.AdConfig;
import ads.AdItem;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;

import app.listeners.BackActivityAdapterSetter;
import app.listeners.BackActivityItemClickListener;

import com.nt.wifisetting.routersetting.wifirouter.R;

import java.util.ArrayList;

/**
 * The exit screen: the more-apps list; back here closes the app.
 */
public class BackActivity extends Activity {
    public AdapterView appsView;
    public Activity currentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        currentActivity = this;
        appsView = findViewById(R.id.appsView);
        // One list backs both the click listener and the adapter, so a tapped position maps to the
        // row that is shown.
        ArrayList<AdItem> apps = AdConfig.getAdManager(this).getMoreApps();
        appsView.setOnItemClickListener(new BackActivityItemClickListener(this, apps));
        runOnUiThread(new BackActivityAdapterSetter(this, new BackListAdapter(this, apps)));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity rather than finish, so back here also finishes the home screen below
        // instead of returning to it.
        finishAffinity();
    }
}

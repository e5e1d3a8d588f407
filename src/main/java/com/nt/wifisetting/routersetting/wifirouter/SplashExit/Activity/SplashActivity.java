package com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity;

import ads.AdConfig;
import ads.SplashTimer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.listeners.SplashLinkClickListener;
import app.listeners.SplashNavigationTask;
import app.listeners.SplashNavigator;
import app.listeners.SplashUrlClickListener;

import com.nt.wifisetting.routersetting.wifirouter.R;

import network.ConnectionChecker;
import utils.ViewUtils;

/**
 * The launcher: online it loads the ad config and goes on when it is in, offline it waits a
 * moment and goes on with the saved one.
 */
public class SplashActivity extends Activity {
    /** The link and type that a tapped notification hands over. */
    public String notiUrl, notiType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdConfig adConfig = AdConfig.getAdManager(this);
        findViewById(R.id.tvRate).setOnClickListener(new SplashLinkClickListener(this, AdConfig.storeUrl));
        findViewById(R.id.tvPrivacy).setOnClickListener(new SplashUrlClickListener(this, AdConfig.privacyUrl));

        notiUrl = getIntent().getStringExtra("NotiUrl");
        notiType = getIntent().getStringExtra("NotiType");
        if (!TextUtils.isEmpty(notiUrl)) {
            ViewUtils.openLink(this, notiUrl);
        }

        if (ConnectionChecker.isConnected(this)) {
            adConfig.loadConfig(new SplashNavigator(this));
        } else {
            new SplashTimer(3000, new SplashNavigationTask(this)).start();
        }
    }

    /** Opens the app's store page; throws ActivityNotFoundException when nothing can. */
    public void launchExternal(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}

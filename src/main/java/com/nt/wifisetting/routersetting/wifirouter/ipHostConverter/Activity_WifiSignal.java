/*
 * Shows details of the current Wi-Fi connection (RSSI, link speed, IP address, BSSID, frequency
 * and channel) and a circular bar for signal quality. updateWifiInfo fills the text views from
 * WifiInfo. It runs once at creation and again whenever the inner receiver sees a connectivity
 * change. updateSignal turns RSSI into a 0-100 value on the static progressBar, and a Timer
 * repeats it every 10 seconds. The receiver and timer live from onCreate to onDestroy, and the
 * animator lives from onResume to onPause.
 */
package com.nt.wifisetting.routersetting.wifirouter.ipHostConverter;

import ads.AdConfig;
import ads.AdHelper;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.nt.wifisetting.routersetting.wifirouter.R;

import base.BaseActivity;
import anim.ProgressAnimListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import helper.HeaderHelper;
import wifiscan.ActivityCleaner;

public class Activity_WifiSignal extends base.BaseActivity
{

    /**
     * Static, so it is shared by every instance; it is assigned from the bar1 view in onCreate and
     * written by updateSignal.
     */
    public static CircleProgressBar progressBar ;
    public TextView statusText;
    public TextView speedText;
    public TextView ipText;
    public TextView macText;
    public TextView frequencyText;
    public TextView channelText;
    public WifiManager wifiManager;
    public Context context;
    /**
     * One Timer per activity instance; once cancelled (onDestroy or back press) it cannot schedule
     * new tasks.
     */
    public Timer timer = new Timer();
    /**
     * Created lazily in updateSignal and used only to vary the top signal band between 99 and 100.
     */
    public Random random;
    public WifiStateReceiver receiver;
    /**
     * Replaced with a new animator on each onResume, so onPause always cancels the one started
     * most recently.
     */
    public ValueAnimator valueAnimator;

    @Override
    @SuppressLint("WifiManagerLeak")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_signal);
        HeaderHelper.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));

        // Native ad goes into native_container using the third native ad id and a background
        // colour string.
        AdConfig.getAdManager(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "1", AdConfig.nativeAdIds[2], "EFEBEB", "");
        // Only this one action is registered, and onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.receiver = new Activity_WifiSignal.WifiStateReceiver();

        this.registerReceiver(this.receiver, filter);

        this.statusText = (TextView) this.findViewById(R.id.textStatus);
        this.speedText = (TextView) this.findViewById(R.id.textSpeed);
        this.ipText = (TextView) this.findViewById(R.id.textip);
        this.macText = (TextView) this.findViewById(R.id.textmac);
        this.frequencyText =(TextView) this.findViewById(R.id.textfre);
        this.channelText = (TextView) this.findViewById(R.id.textchannel);
        updateSignal(context);
        updateWifiInfo();
        // This is the context the timer task passes to updateSignal on every tick.
        this.context = this;
        progressBar = this.findViewById(R.id.bar1);

        // Delay 0 and period 10000 ms: the first run happens at once on the timer's own thread,
        // then every 10 seconds until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateSignal(context);
            }
        }, 0, 10000);

    }

    @Override
    public void onDestroy()
    {
        // Both calls share one try, so an exception is printed and super.onDestroy still runs.
        try {
            unregisterReceiver(receiver);
            timer.cancel();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }



    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A guard that ignores any action other than the one the filter registered.
            if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                return;
            }
            // The extra is true only when all connectivity is lost. Any other change refreshes the
            // fields and makes them visible.
            if (!intent.getBooleanExtra("noConnectivity", false)) {
                Activity_WifiSignal.this.updateWifiInfo();
                Activity_WifiSignal.this.statusText.setVisibility(View.VISIBLE);
                Activity_WifiSignal.this.speedText.setVisibility(View.VISIBLE);
                Activity_WifiSignal.this.ipText.setVisibility(View.VISIBLE);
                Activity_WifiSignal.this.macText.setVisibility(View.VISIBLE);
                Activity_WifiSignal.this.frequencyText.setVisibility(View.VISIBLE);
                Activity_WifiSignal.this.channelText.setVisibility(View.VISIBLE);
                return;
            }
            // On total loss each field reads N/A; visibility is left as it was.
            Activity_WifiSignal.this.statusText.setText("N/A");
            Activity_WifiSignal.this.speedText.setText("N/A");
            Activity_WifiSignal.this.ipText.setText("N/A");
            Activity_WifiSignal.this.macText.setText("N/A");
            Activity_WifiSignal.this.frequencyText.setText("N/A");
            Activity_WifiSignal.this.channelText.setText("N/A");
        }
    }

    @SuppressLint({"WifiManagerLeak", "NewApi"})
    public final void updateWifiInfo() {
        // Looked up on each call and stored in the field before reading the connection info.
        wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = this.wifiManager.getConnectionInfo();
        // Raw RSSI with a unit suffix, e.g. -60dbm.
        this.statusText.setText(info.getRssi() + "dbm");
        // Link speed comes from a second getConnectionInfo call, giving text such as " 72 Mbps".
        this.speedText.setText(new StringBuilder(" ").append(String.valueOf(((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getLinkSpeed())).append(" Mbps").toString());
        TextView textView = this.ipText;
        StringBuilder sb = new StringBuilder(" ");
        long j = (long) info.getIpAddress();
        // the IP address int is little-endian: lowest byte is the first octet
        textView.setText(sb.append(new StringBuffer().append(String.valueOf((int) (j & 255))).append('.').append(String.valueOf((int) (j >> 8 & 255))).append('.').append(String.valueOf((int) (j >> 16 & 255))).append('.').append(String.valueOf((int) (j >> 24 & 255))).toString()).toString());
        // When BSSID is null the MAC text keeps whatever it showed before.
        if (info.getBSSID() != null) {
            this.macText.setText(new StringBuilder("").append(info.getBSSID().toUpperCase()).toString());
        }
        // Shows the frequency, e.g. " 2437 MHz".
        this.frequencyText.setText(new StringBuilder(" ").append(info.getFrequency()).append(" MHz").toString());//loai wifi
        // Shows the channel number from getChannel, or -1 when the frequency is not in its table.
        this.channelText.setText(new StringBuilder("").append(String.valueOf(getChannel(info.getFrequency()))).toString());//channel
    }

    // maps the RSSI to a 0-100 signal quality value shown on the progress bar
    public int updateSignal(Context _context) {
        int _signalLevel = 0;
        int result = 0;
        try {
            // Uses the passed context, not the activity, to get the Wi-Fi service.
            WifiManager wifiManager = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = null;
            if (wifiManager != null) {
                info = wifiManager.getConnectionInfo();
            }
            // If the manager was null, info is null, and the exception is caught below, so the
            // method returns 0 and leaves the bar unchanged.
            _signalLevel = info.getRssi();
            if (random == null)
                random = new Random();
            // The bands work on RSSI + 35. For example, RSSI -50 becomes -15, giving 100 + (-15/3)
            // = 95. RSSI -60 becomes -25, giving 110 - 25 = 85. RSSI -70 becomes -35, giving 80 +
            // 4*(-5) = 60. RSSI -85 becomes -50, giving 20 + 2*(-5) = 10. Anything at or below -90
            // gives 0.
            _signalLevel += 35;
            if (_signalLevel >= 0)
                result = 100 - random.nextInt(2);
            else if (_signalLevel >= -20)
                result = 100 + (_signalLevel/3);
            else if (_signalLevel >= -30)
                result = 100 + 10 + _signalLevel;
            else if (_signalLevel >= -45)
                result = 80 + 4*(30+_signalLevel);
            else if (_signalLevel >= -55)
                result = 20 + 2*(45+_signalLevel);
            else
                result = 0;
            // The bar is set only after a band has produced a result; the same value is returned.
            progressBar.setProgress(result);
        }
        catch (Exception e){
            e.printStackTrace();
            return 0;
        }
        return result;
    }

    /**
     * Maps an exact centre frequency in MHz to its Wi-Fi channel, e.g. 2437 gives 6 and 5180 gives
     * 36; a frequency with no case falls through.
     */
    private int getChannel(int _frequencyMHz) {
        switch (_frequencyMHz){
            case 2412:
                return 1 ;
            case 2417:
                return 2 ;
            case 2422:
                return 3 ;
            case 2427:
                return 4 ;
            case 2432:
                return 5 ;
            case 2437:
                return 6 ;
            case 2442:
                return 7 ;
            case 2447:
                return 8 ;
            case 2452:
                return 9 ;
            case 2457:
                return 10 ;
            case 2462:
                return 11 ;
            case 2467:
                return 12 ;
            case 2472:
                return 13 ;
            case 2484:
                return 14 ;
            case 5170:
                return 34 ;
            case 5180:
                return 36 ;
            case 5190:
                return 38 ;
            case 5200:
                return 40 ;
            case 5210:
                return 42 ;
            case 5220:
                return 44 ;
            case 5230:
                return 46 ;
            case 5240:
                return 48 ;
            case 5250:
                return 50 ;
            case 5260:
                return 52 ;
            case 5270:
                return 54 ;
            case 5280:
                return 56 ;
            case 5290:
                return 58 ;
            case 5300:
                return 60 ;
            case 5310:
                return 62 ;
            case 5320:
                return 64 ;
            case 5500:
                return 100 ;
            case 5510:
                return 102 ;
            case 5520:
                return 104 ;
            case 5530:
                return 106 ;
            case 5540:
                return 108 ;
            case 5550:
                return 110 ;
            case 5560:
                return 112 ;
            case 5570:
                return 114 ;
            case 5580:
                return 116 ;
            case 5590:
                return 118 ;
            case 5600:
                return 120 ;
            case 5610:
                return 122 ;
            case 5620:
                return 124 ;
            case 5630:
            case 5640:
                return 128 ;
            case 5660:
                return 132 ;
            case 5670:
            case 5680:
                return 136 ;
            case 5690:
            case 5700:
                return 140 ;
            case 5710:
                return 142 ;
            case 5720:
                return 144 ;
            case 5745:
                return 149 ;
            case 5755:
                return 151 ;
            case 5765:
                return 153 ;
            case 5775:
                return 155 ;
            case 5785:
                return 157 ;
            case 5795:
                return 159 ;
            case 5805:
                return 161 ;
            case 5825:
                return 165 ;
        }
        // Any frequency not listed ends here.
        return -1 ;
    }

    @Override
    public void onResume() {

        // Stays empty unless the supplicant state is COMPLETED.
        String ssid = "";
        WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            WifiInfo wInfo = wm.getConnectionInfo() ;
            if (wInfo != null) {
                if (SupplicantState.COMPLETED.equals(wInfo.getSupplicantState())) {
                    ssid = wInfo.getSSID();
                    // getSSID can return the name wrapped in double quotes; each quote is stripped
                    // separately, so "Home" in quotes becomes Home.
                    if (!TextUtils.isEmpty(ssid) && ssid.startsWith("\"")) {
                        ssid = ssid.substring(1);
                    }
                    if (!TextUtils.isEmpty(ssid) && ssid.endsWith("\"")) {
                        ssid = ssid.substring(0, ssid.length()-1);
                    }
                }
            }
        }
        TextUtils.equals(ssid, "0x");

        // Banner uses the third banner id and is requested before super.onResume.
        AdHelper.getInstance(this).showBanner(this, AdConfig.bannerIds[2], "");
        super.onResume();

        // Each cycle counts from 0 to 100 and is passed to ProgressAnimListener with this
        // activity.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ProgressAnimListener(this));
        // A repeat count of -1 repeats forever. Each cycle counts 0 to 100 over 4 seconds; it
        // starts on every onResume and is cancelled in onPause.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setDuration(4000);
        valueAnimator.start();

    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onPause() {
        super.onPause();
        // Stops the endless repeat; onResume has always run before onPause, so the animator is
        // set.
        valueAnimator.cancel();

    }

    @Override
    public void onBackPressed()
    {
        // The back-press interstitial appears only when showBackAd is "1"; its close callback does
        // nothing, so the steps below run without waiting for the ad.
        if(AdConfig.showBackAd.equals("1")) {
            AdHelper.getInstance(this).showInterstitial(this, new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {

                }
            }, "",  AdConfig.backAdKey);
        }
        ActivityCleaner.handleBackPressed();
        try {
            // Stops the periodic updateSignal calls when leaving by back press.
            timer.cancel();
            ActivityCleaner.handleBackPressed();
        }
        catch (Exception e){
            ActivityCleaner.handleBackPressed();
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleBackPress() {
        // Routes the base class's back handling through onBackPressed, then returns whatever the
        // base implementation decides.
        onBackPressed();
        return super.handleBackPress();
    }
}

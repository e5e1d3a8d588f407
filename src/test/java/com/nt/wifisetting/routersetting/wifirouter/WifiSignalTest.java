/*
 * Robolectric tests of the signal screen Activity_WifiSignal. connect puts a fixed connection into
 * the shadow WifiManager, and the tests check the labels filled from it, the quality from
 * updateSignal, the channel from updateWifiInfo, the reaction to connectivity broadcasts, the
 * progress sweep across pause and resume, and closing on back and up. Tests that reuse one screen
 * call an update method after each connect so it reads the replaced info.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.idle;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nt.wifisetting.routersetting.wifirouter.ipHostConverter.Activity_WifiSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class WifiSignalTest {

    /**
     * Replaces the connection info on each call. The BSSID is lower-case so the screen's
     * upper-casing can be seen, and InetAddress.getByName on a literal IP parses it without a
     * lookup.
     */
    static void connect(int rssi, int frequency) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setLinkSpeed(144);
        shadowOf(info).setFrequency(frequency);
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:0f");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    static String text(Activity_WifiSignal screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectedNetworkAndItsSignalQuality() throws Exception {
        connect(-60, 5180);
        Activity_WifiSignal screen = Robolectric.setupActivity(Activity_WifiSignal.class);
        // Expected formats keep the screen's own spacing: no space in -60dbm, and a leading space
        // before speed, IP and frequency.
        assertEquals("-60dbm", text(screen, R.id.textStatus));
        assertEquals(" 144 Mbps", text(screen, R.id.textSpeed));
        assertEquals(" 192.168.1.23", text(screen, R.id.textip));
        assertEquals("AA:BB:CC:DD:EE:0F", text(screen, R.id.textmac));
        assertEquals(" 5180 MHz", text(screen, R.id.textfre));
        assertEquals("36", text(screen, R.id.textchannel));
        // progressBar is a static field read through the class, and the check is retried through
        // waitFor instead of being made once.
        assertTrue(waitFor(() -> Activity_WifiSignal.progressBar.getProgress() == 85));
    }

    @Test
    public void rssiMapsToQualityOnEachBranch() throws Exception {
        Activity_WifiSignal screen = Robolectric.setupActivity(Activity_WifiSignal.class);
        // Each pair hits its own branch, and the steps are uneven: -50 to -60 costs 10 points, -60
        // to -70 costs 25, and -70 to -80 costs 40.
        int[][] rssiToQuality = {{-50, 95}, {-60, 85}, {-70, 60}, {-80, 20}, {-95, 0}};
        for (int[] pair : rssiToQuality) {
            connect(pair[0], 2412);
            assertEquals(pair[1], screen.updateSignal(screen));
        }
        connect(-30, 2412);
        assertTrue(screen.updateSignal(screen) >= 99);
    }

    @Test
    public void channelFollowsTheFrequency() throws Exception {
        Activity_WifiSignal screen = Robolectric.setupActivity(Activity_WifiSignal.class);
        // 2437 gives (2437 - 2407) / 5 = 6 and 5745 gives (5745 - 5000) / 5 = 149, while 5000 is
        // expected to map to no channel, shown as -1.
        int[][] frequencyToChannel = {{2437, 6}, {5745, 149}, {5000, -1}};
        for (int[] pair : frequencyToChannel) {
            connect(-60, pair[0]);
            screen.updateWifiInfo();
            assertEquals(String.valueOf(pair[1]), text(screen, R.id.textchannel));
        }
    }

    @Test
    public void lostConnectivityShowsNotAvailableUntilItComesBack() throws Exception {
        connect(-60, 2437);
        Activity_WifiSignal screen = Robolectric.setupActivity(Activity_WifiSignal.class);
        // With noConnectivity true the labels must read N/A. The second broadcast lacks the extra
        // and must restore -60dbm and channel 6 from the unchanged 2437 MHz connection.
        screen.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("noConnectivity", true));
        idle();
        assertEquals("N/A", text(screen, R.id.textStatus));
        assertEquals("N/A", text(screen, R.id.textchannel));
        screen.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        assertEquals("-60dbm", text(screen, R.id.textStatus));
        assertEquals("6", text(screen, R.id.textchannel));
    }

    @Test
    public void theSweepStopsWhilePausedAndStartsAgainOnResume() {
        ActivityController<Activity_WifiSignal> screen = Robolectric.buildActivity(Activity_WifiSignal.class).create().start().resume();
        ProgressBar bar = screen.get().findViewById(R.id.bar1);
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A value below 100 after a second of looper time while paused shows the sweep did not run
        // to its end.
        assertTrue(bar.getSecondaryProgress() < 100);
        // Robolectric cuts a repeating animator to two cycles and runs them to their end at once.
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, bar.getSecondaryProgress());
    }

    @Test
    public void backAndUpStopTheTimerAndClose() {
        Activity_WifiSignal screen = Robolectric.setupActivity(Activity_WifiSignal.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so this shows that
        // pressing back cancelled the screen's timer.
        assertThrows(IllegalStateException.class, () -> screen.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));

        // A fresh screen is needed because the first is already finishing.
        Activity_WifiSignal other = Robolectric.setupActivity(Activity_WifiSignal.class);
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}

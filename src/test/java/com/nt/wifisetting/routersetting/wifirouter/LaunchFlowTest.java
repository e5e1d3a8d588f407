/*
 * Walks the launch path: splash, the start screen with its app list, the home screen with its tool
 * buttons, and the exit screen. `TestSupport.nextScreen` takes one started intent per call and
 * returns its class name, or the link for data-only intents. Ad and link behaviour comes from the
 * "pref_ads" preferences, which are written before each activity is created; the @Before entries
 * give every test the app list, store link and privacy link. The ad tests check that the house
 * interstitial screen starts ahead of MainActivity. The alternate-mode test reads the platform
 * order held by the `InterstitialAdManager` singleton and resets the static `AdConfig` counter.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.adSettings;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.goOffline;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.idle;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.BackActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.MainActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.StartActivity;
import com.nt.wifisetting.routersetting.wifirouter.ipCalculator.IpCalculator;
import com.nt.wifisetting.routersetting.wifirouter.ipHostConverter.Activity_WifiSignal;
import com.nt.wifisetting.routersetting.wifirouter.whousewifi.WhoUseWiFiMainActivity;
import com.nt.wifisetting.routersetting.wifirouter.wifiList.WifiListActivity;
import com.nt.wifisetting.routersetting.wifirouter.wifiRouterPassword.Router_password;
import com.pesonal.adsdk.Interstitial.FailedInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import ads.AdConfig;
import ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Two entries with empty icons, so the start and exit lists should each hold two rows; the
     * names and links are what rows and clicks are checked against.
     */
    static final String APPS = "[{\"name\":\"Speed Test\",\"icon\":\"\",\"link\":\"https://example.org/speed\"},"
            + "{\"name\":\"Notes\",\"icon\":\"\",\"link\":\"https://example.org/notes\"}]";

    @Before
    public void settings() {
        // commit() writes synchronously, so the values are readable by the activity created next
        // in each test.
        adSettings().putString("app_moreApps", APPS)
                .putString("app_storeUrl", "https://example.org/store")
                .putString("app_privacyUrl", "https://example.org/privacy").commit();
    }

    @Test
    public void splashGoesOnToTheHomeScreenOnceTheConfigIsIn() {
        // idle() runs the work posted to the main looper during setup, after which the splash is
        // expected to have routed to MainActivity and be finishing.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashGoesOnToTheStartScreenAfterItsTimer() {
        // With the start-screen flag set and no active network, nothing starts right after idle().
        // Only after the looper clock moves 3 seconds does the splash route, and then to
        // StartActivity.
        adSettings().putString("app_showStartScreen", "1").commit();
        goOffline();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle();
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StartActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensItsLinksAndTheNotificationsLink() {
        // The same NotiUrl and NotiType extras that NotificationTest finds on the notification's
        // tap intent.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("NotiUrl", "https://example.org/news").putExtra("NotiType", "url");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, fromNotification).setup().get();
        // The latest screen comes first: the routing, then the notification's link.
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertEquals("https://example.org/news", nextScreen(splash));
        assertEquals("url", splash.notiType);

        // Privacy and rate open data links rather than components, so nextScreen returns the link
        // string.
        splash.findViewById(R.id.tvPrivacy).performClick();
        assertEquals("https://example.org/privacy", nextScreen(splash));
        splash.findViewById(R.id.tvRate).performClick();
        // Before checkActivities is turned on, the market link is recorded as started without any
        // handler being needed.
        assertEquals("market://details?id=" + splash.getPackageName(), nextScreen(splash));

        // With no store app, the rate link falls back to the store's web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/store")), browser);
        splash.findViewById(R.id.tvRate).performClick();
        assertEquals("https://example.org/store", nextScreen(splash));
    }

    @Test
    public void startScreenListsTheAppsAndItsButtonOpensTheHomeScreenWithTheHouseAd() {
        // Ads are on, and an Interstitial JSON is set for the house ad that the test expects to
        // start as the FailedInterstitial screen.
        adSettings().putInt("app_adsStatus", 1).putString("app_adPlatformSequenceInterstitial", "admob,house")
                .putString("Interstitial", "{\"title\":\"Ad\",\"rating\":\"4\",\"link\":\"https://example.org\"}").commit();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(2, start.appsView.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for position 1, so the name
        // check does not depend on the list's layout.
        TextView name = start.appsView.getAdapter().getView(1, null, start.appsView).findViewById(R.id.tvAppName);
        assertEquals("Notes", name.getText().toString());
        // Clicking position 1 should open the second app's link.
        start.appsView.performItemClick(null, 1, 1);
        assertEquals("https://example.org/notes", nextScreen(start));

        start.findViewById(R.id.btnStart).performClick();
        // The button starts two screens, and they are taken in this order: the ad screen, then
        // MainActivity.
        assertEquals(FailedInterstitial.class.getName(), nextScreen(start));
        assertEquals(MainActivity.class.getName(), nextScreen(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void alternateModeAsksForTheNextPlatformAfterEachShownAd() {
        // interstitialCount is static and outlives a test, so it is reset to make the alternate
        // choice start from a known count.
        AdConfig.interstitialCount = 0;
        adSettings().putInt("app_adsStatus", 1).putInt("app_howShowAdInterstitial", 1)
                .putString("app_alernateAdShowInterstitial", "admob,house").putString("app_adPlatformSequenceInterstitial", "house,admob")
                .putString("Interstitial", "{\"title\":\"Ad\",\"rating\":\"4\",\"link\":\"https://example.org\"}").commit();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btnStart).performClick();
        // With the alternate mode on, the first click's platform list is the alternate string, not
        // the sequence string.
        assertEquals(Arrays.asList("admob", "house"), InterstitialAdManager.instance.adPlatforms);
        Intent ad = shadowOf(start).getNextStartedActivity();
        assertEquals(FailedInterstitial.class.getName(), ad.getComponent().getClassName());
        // Building the ad screen from its own intent lets it run as if shown. The next start
        // screen's click should then yield a list with house first.
        Robolectric.buildActivity(FailedInterstitial.class, ad).setup();

        Robolectric.setupActivity(StartActivity.class).findViewById(R.id.btnStart).performClick();
        assertEquals(Arrays.asList("house", "admob"), InterstitialAdManager.instance.adPlatforms);
    }

    @Test
    public void offlineStartButtonDoesNothing() {
        // With no active network the start button starts nothing and leaves the screen open.
        goOffline();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btnStart).performClick();
        assertNull(nextScreen(start));
        assertFalse(start.isFinishing());
    }

    @Test
    public void homeScreenOpensEachToolAndBackGoesToTheExitScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Parallel arrays: the button at index i must open tools[i], so both need the same length
        // and order.
        int[] buttons = {R.id.btnIpCalculator, R.id.btnWifiSignal, R.id.btnWifiList, R.id.btnRouterPassword, R.id.btnWhoUseWifi};
        Class<?>[] tools = {IpCalculator.class, Activity_WifiSignal.class, WifiListActivity.class, Router_password.class, WhoUseWiFiMainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(tools[i].getName(), nextScreen(main));
        }
        // Back on the home screen starts the exit screen rather than only closing.
        main.onBackPressed();
        assertEquals(BackActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void exitScreenOpensItsRowsWrappingPastTheEndAndBackClosesTheApp() {
        BackActivity back = Robolectric.setupActivity(BackActivity.class);
        assertEquals(2, back.appsView.getAdapter().getCount());
        // Position 3 with two apps wraps round to the second row (3 mod 2 = 1), so its link is
        // opened.
        back.appsView.performItemClick(null, 3, 3);
        assertEquals("https://example.org/notes", nextScreen(back));
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}

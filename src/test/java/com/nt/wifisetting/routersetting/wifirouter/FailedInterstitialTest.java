/*
 * Robolectric tests of FailedInterstitial, the house interstitial built from a JSON ad that is
 * stored under "Interstitial" in the ad settings. Each test writes that JSON through show, starts
 * the activity and then reads its views. @Before resets the statics FailedInterstitial.Stage and
 * AdConfig.interstitialCount, because they outlive each activity and the asserted counts assume a
 * start at zero. The icon and media are loaded from the base that TestSupport.serveImage returns.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.adSettings;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.nextScreen;
import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.AdConfig;

import com.pesonal.adsdk.Interstitial.FailedInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FailedInterstitialTest {

    String images;

    @Before
    public void firstShow() throws Exception {
        FailedInterstitial.Stage = 0;
        AdConfig.interstitialCount = 0;
        images = TestSupport.serveImage();
    }

    FailedInterstitial show(String rating, String link) {
        // The JSON is built by joining strings, so rating and link must contain no quotes; commit
        // writes it synchronously, before the activity reads it.
        adSettings().putString("Interstitial", "{\"iconUrl\":\"" + images + "/icon.png\",\"mediaUrl\":\"" + images + "/media.png\","
                + "\"title\":\"Speed Test\",\"socialContext\":\"Test your line\",\"rating\":\"" + rating + "\","
                + "\"downloads\":\"10K+\",\"link\":\"" + link + "\"}").commit();
        return Robolectric.setupActivity(FailedInterstitial.class);
    }

    static String text(FailedInterstitial ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHouseAdWhoseButtonOpensItsWebLink() throws Exception {
        FailedInterstitial ad = show("4.5", "https://example.org/speed");
        assertFalse(ad.isFinishing());
        assertEquals("Speed Test", text(ad, R.id.native_ad_title));
        assertEquals("Test your line", text(ad, R.id.native_ad_social_context));
        assertEquals("4.5", text(ad, R.id.txt_rate));
        // Rating "4.5" is expected both as text and, parsed, as 4.5 stars.
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals("10K+", text(ad, R.id.txt_download));
        assertEquals("Play Now", text(ad, R.id.native_ad_call_to_action));
        // With a web link the store-only views stay GONE, unlike in the package-name case below.
        assertEquals(View.GONE, ad.findViewById(R.id.adPersonalLlPlayStore).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.userCount).getVisibility());
        // waitFor is used because both images load in the background; the check passes only once
        // both image views hold a drawable.
        assertTrue(waitFor(() -> ((ImageView) ad.findViewById(R.id.native_ad_icon)).getDrawable() != null
                && ((ImageView) ad.findViewById(R.id.native_ad_media)).getDrawable() != null));
        assertEquals(1, AdConfig.interstitialCount);

        ad.findViewById(R.id.native_ad_call_to_action).performClick();
        // For a web link, the click is expected to open the link unchanged.
        assertEquals("https://example.org/speed", nextScreen(ad));
        ad.findViewById(R.id.ImgClose).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aPackageLinkShowsTheStorePartsAndOpensTheStore() {
        FailedInterstitial ad = show("4", "com.example.speed");
        assertEquals("Download", text(ad, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.adPersonalLlPlayStore).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.adPersonalCloseBtn).getVisibility());
        ad.findViewById(R.id.native_ad_call_to_action).performClick();
        // A bare package name is expected to become a market details URI for that id.
        assertEquals("market://details?id=com.example.speed", nextScreen(ad));
        ad.findViewById(R.id.adPersonalCloseBtn).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void withoutDataOrWithABadRatingItClosesAtOnce() {
        // There are two ways to close at once: no Interstitial JSON in the settings, or a rating
        // that does not parse as a number, here "great".
        assertTrue(Robolectric.setupActivity(FailedInterstitial.class).isFinishing());
        assertTrue(show("great", "https://example.org").isFinishing());
        // A rejected show leaves both statics at their reset values.
        assertEquals(0, FailedInterstitial.Stage);
        assertEquals(0, AdConfig.interstitialCount);
    }

    @Test
    public void eachShowTakesTheNextStageAndBackCloses() {
        // Three shows in a row: Stage goes 0, 1, 2 and back to 0, and the button label follows the
        // stage a show starts from, which is "Install" for the second show.
        show("4", "com.example.speed");
        assertEquals(1, FailedInterstitial.Stage);
        FailedInterstitial second = show("4", "com.example.speed");
        assertEquals("Install", text(second, R.id.native_ad_call_to_action));
        assertEquals(2, FailedInterstitial.Stage);
        FailedInterstitial third = show("4", "com.example.speed");
        assertEquals(0, FailedInterstitial.Stage);
        assertEquals(3, AdConfig.interstitialCount);
        // Back is expected to finish the ad, as the close buttons do.
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }
}

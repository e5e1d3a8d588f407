package com.pesonal.adsdk.Interstitial;

import ads.AdConfig;
import ads.NativeAdData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nt.wifisetting.routersetting.wifirouter.R;
import com.pesonal.adsdk.AppOpenManager;

import helper.HeaderHelper;

import anim.IconTranslateListener;
import anim.IconZoomListener;

public class FailedInterstitial extends Activity {
    /**
     * Fetched once in onCreate. The click handler and the delayed runnables read its link again
     * later.
     */
    public NativeAdData ad;
    /**
     * Selects the layout and animation used on each show; cycles 0, 1, 2, then back to 0.
     */
    public static int Stage = 0;
    /**
     * Reassigned from ad.link before each check, so every check uses the current ad's link.
     */
    public String link;
    public ImageView mediaView;
    public TextView titleText, socialText, rateText, downloadText, ctaButton;
    public LinearLayout closeButton, userCountLayout, playStoreLayout;
    public RatingBar ratingBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Back closes the ad the same way the close buttons do.
        AdConfig.getAdManager(FailedInterstitial.this).hideAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before any content view is created.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout chosen from Stage below replaces this one.
        setContentView(R.layout.cust_int);
        // The simple class name is added to AppOpenManager.activityNames only once, because of the
        // contains check.
        if (!AppOpenManager.activityNames.contains(getClass().getSimpleName()))
            AppOpenManager.activityNames.add(getClass().getSimpleName());

        // Stage 1 maps to cust_int1, Stage 2 to cust_int2, and 0 or any other value keeps
        // cust_int.
        int id = R.layout.cust_int;
        if (Stage == 2) {
            id = R.layout.cust_int2;
        } else if (Stage == 1) {
            id = R.layout.cust_int1;
        }
        setContentView(id);

        // A null result closes the screen at once and leaves Stage unchanged.
        ad = AdConfig.getAdManager(FailedInterstitial.this).getAdData("Interstitial");
        if (ad != null) {

            // Any exception from a missing view, an unparsable rating or a null link closes the
            // screen like a missing ad. If it happens before Stage is advanced below, the same
            // layout is used on the next show.
            try {
                mediaView = findViewById(R.id.native_ad_media);
                titleText = findViewById(R.id.native_ad_title);
                socialText = findViewById(R.id.native_ad_social_context);
                rateText = findViewById(R.id.txt_rate);
                downloadText = findViewById(R.id.txt_download);
                ctaButton = findViewById(R.id.native_ad_call_to_action);
                closeButton = (LinearLayout) findViewById(R.id.adPersonalCloseBtn);
                userCountLayout = findViewById(R.id.userCount);
                playStoreLayout = findViewById(R.id.adPersonalLlPlayStore);
                ratingBar = findViewById(R.id.ad_stars);

                Glide.with(this).load(ad.iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(findViewById(R.id.native_ad_icon));

                Glide.with(this).load(ad.mediaUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(mediaView);
                titleText.setText(ad.title);
                socialText.setText(ad.socialContext);
                rateText.setText(ad.rating);
                // The rating string must parse as a float, for example "4.5"; otherwise the catch
                // below closes the screen.
                ratingBar.setRating(Float.parseFloat(ad.rating));
                downloadText.setText(ad.downloads);
                link = ad.link;
                // The link only needs to contain "http" to count as a web link, and it then hides
                // the user count, the close button and the store row.
                if (link.contains("http")) {
                    userCountLayout.setVisibility(View.GONE);
                    closeButton.setVisibility(View.GONE);
                    playStoreLayout.setVisibility(View.GONE);
                    // Stage is still unadvanced at this point: Stage 1 gives "Play Game" or
                    // "Install", while 0 or 2 give "Play Now" or "Download".
                    ctaButton.setText(Stage == 1 ? "Play Game" : "Play Now");
                } else {
                    userCountLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    playStoreLayout.setVisibility(View.VISIBLE);
                    ctaButton.setText(Stage == 1 ? "Install" : "Download");
                }

                if (Stage == 2) {
                    // Stage is reset before the animations start, so the next show uses the first
                    // layout even if later steps fail.
                    Stage = 0;
                    // The top card rises over 2000 ms. One second into it, the remaining blocks
                    // fade in together.
                    slideUpShort(findViewById(R.id.llcus3), 2000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FadeIn(findViewById(R.id.llPersonalAd));
                            FadeIn(findViewById(R.id.main));

                            FadeIn(findViewById(R.id.aa));

                            link = ad.link;
                            if (link.contains("http"))
                                FadeIn(findViewById(R.id.querkaText));
                            else
                                FadeIn(findViewById(R.id.adPersonalLlPlayStore));
                            FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtns));
                        }
                    }, 1000);
                } else if (Stage == 1) {
                    // Stage moves from 1 to 2 for the next show.
                    Stage++;
                    View icon = findViewById(R.id.native_ad_icon);
                    Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                    zoomIn.setFillAfter(true);
                    icon.startAnimation(zoomIn);
                    // The icon starts 1.5 times its own height below its place and rises over 2000
                    // ms, and IconZoomListener receives the icon.
                    Animation animation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
                    animation.setDuration(2000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new IconZoomListener(this, icon));
                    animation.setFillEnabled(true);
                    icon.startAnimation(animation);

                    slideUpShort(findViewById(R.id.cvTopAd), 2000);
                    link = ad.link;
                    // In this layout, querkaText is shown only for web links.
                    if (link.contains("http"))
                        findViewById(R.id.querkaText).setVisibility(View.VISIBLE);
                    else
                        findViewById(R.id.querkaText).setVisibility(View.GONE);

                    // The delay of 2200 ms lets the 2000 ms slide finish before the centered
                    // buttons fade in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FadeIn(findViewById(R.id.aa));

                            FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtnsCenter));
                        }
                    }, 2200);
                } else {
                    // Stage 0, or any value outside 1 and 2, is incremented here.
                    Stage++;
                    View icon = findViewById(R.id.native_ad_icon);
                    // The icon starts two of its heights above its place and drops in over 1000
                    // ms.
                    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new IconTranslateListener(FailedInterstitial.this, icon));
                    animation.setFillEnabled(true);
                    icon.startAnimation(animation);

                    // After 800 ms, the views slide up with durations from 600 to 1600 ms, so they
                    // settle one after another and the buttons arrive last.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            slideUp(findViewById(R.id.native_ad_title), 600);
                            slideUp(findViewById(R.id.banner), 1000);
                            slideUp(findViewById(R.id.native_ad_social_context), 1200);
                            link = ad.link;
                            if (link.contains("http"))
                                slideUp(findViewById(R.id.querkaText), 900);
                            else {
                                slideUp(findViewById(R.id.userCount), 800);
                                slideUp(findViewById(R.id.adPersonalLlPlayStore), 1400);
                            }

                            slideUp(findViewById(R.id.adPersonalLlCloseInstallBtns), 1600);
                        }
                    }, 800);
                }

                findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        link = ad.link;
                        if (link.contains("http"))
                            HeaderHelper.openUrl(FailedInterstitial.this, ad.link);
                        else
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
                    }
                });
                // The close icon and closeButton end the screen in the same way.
                findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        finish();
                        AdConfig.getAdManager(FailedInterstitial.this).hideAd();
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                        AdConfig.getAdManager(FailedInterstitial.this).hideAd();
                    }
                });
                // The count grows only when the whole bind finished without an exception.
                AdConfig.interstitialCount++;
            } catch (Exception ignore) {

                finish();
                AdConfig.getAdManager(FailedInterstitial.this).hideAd();
            }
        } else {
            finish();
            AdConfig.getAdManager(FailedInterstitial.this).hideAd();
        }
    }


    /**
     * Makes the view visible only when the fade ends, so a hidden view stays hidden while the fade
     * runs.
     */
    public void FadeIn(final View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the view from five of its own heights below up to its place over dur ms. The view is
     * made visible at the start, and fillAfter keeps it in its final position.
     */
    public void slideUp(final View v, int dur) {
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(dur);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setFillEnabled(true);
        v.startAnimation(animation);
    }

    /**
     * Same as slideUp, but starts 1.5 heights below.
     */
    public void slideUpShort(final View v, int dur) {
        // Used for the top cards of stages 1 and 2, where a shorter rise than slideUp is wanted.
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(dur);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setFillEnabled(true);
        v.startAnimation(animation);
    }
}

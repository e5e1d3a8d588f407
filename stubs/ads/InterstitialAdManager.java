package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pesonal.adsdk.Interstitial.FailedInterstitial;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's interstitial manager. No ad network is reached, so every platform
 * fails over to the house ad FailedInterstitial when the config holds "Interstitial" data.
 */
public class InterstitialAdManager {

    public interface InterstitialAdListener {
    }

    public static InterstitialAdListener listener;
    public static final InterstitialAdManager instance = new InterstitialAdManager();
    public ArrayList<String> adPlatforms = new ArrayList<>();

    public static InterstitialAdManager getInstance(Context context) {
        return instance;
    }

    public void showAd(String platform, Activity activity) {
        if (AdConfig.getAdManager(activity).getAdData("Interstitial") != null) {
            activity.startActivity(new Intent(activity, FailedInterstitial.class));
        }
    }
}

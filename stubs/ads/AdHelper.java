package ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's loader (no ad network is reached): banners and preloads show nothing,
 * and an interstitial closes at once.
 */
public class AdHelper {

    public interface AdCallback {
        void onAdClosed();
    }

    public static final AdHelper instance = new AdHelper();

    public static AdHelper getInstance(Context context) {
        return instance;
    }

    public void loadAd(Activity activity, String adId, String extra) {
    }

    public void showBanner(Activity activity, String adId, String extra) {
    }

    public void showInterstitial(Activity activity, AdCallback callback, String extra, String adId) {
        callback.onAdClosed();
    }
}

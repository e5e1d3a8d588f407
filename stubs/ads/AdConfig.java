package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's configuration (the ad server is not rebuilt). Its settings are read
 * from the "pref_ads" preferences; no ad network is reached and a native-ad container stays empty.
 */
public class AdConfig {

    public interface AppConfigListener {
        void onComplete();
    }

    public static SharedPreferences preferences;
    public static String showStartScreen = "0";
    public static int adsStatus;
    public static int interstitialCount;
    public static String showBackAd = "0";
    public static String backAdKey = "";
    public static String storeUrl = "";
    public static String privacyUrl = "";
    public static String[] nativeAdIds = {"", "", ""};
    public static String[] loadAdIds = {"", "", ""};
    public static String[] bannerIds = {"", "", ""};

    public static final AdConfig instance = new AdConfig();

    /** Reads the settings saved in "pref_ads" into the static fields. */
    public static AdConfig getAdManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        showStartScreen = preferences.getString("app_showStartScreen", "0");
        adsStatus = preferences.getInt("app_adsStatus", 0);
        showBackAd = preferences.getString("app_showBackAd", "0");
        backAdKey = preferences.getString("app_backAdKey", "");
        storeUrl = preferences.getString("app_storeUrl", "");
        privacyUrl = preferences.getString("app_privacyUrl", "");
        return instance;
    }

    /** The SDK fetches its configuration here; the stand-in has it already and reports back on the main thread. */
    public void loadConfig(final AppConfigListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }

    /** No ad network is reached: the container stays empty. */
    public void showNativeAd(ViewGroup container, String show, String adId, String background, String text) {
    }

    /** Nothing is shown by the stand-in, so there is nothing to release. */
    public void hideAd() {
    }

    /** The house ad saved under this key as a JSON object, or null when there is none. */
    public NativeAdData getAdData(String key) {
        try {
            JSONObject json = new JSONObject(preferences.getString(key, ""));
            NativeAdData ad = new NativeAdData();
            ad.iconUrl = json.optString("iconUrl");
            ad.mediaUrl = json.optString("mediaUrl");
            ad.title = json.optString("title");
            ad.socialContext = json.optString("socialContext");
            ad.rating = json.optString("rating");
            ad.downloads = json.optString("downloads");
            ad.link = json.optString("link");
            return ad;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The more-apps list saved under "app_moreApps" as a JSON array of {name, icon, link}. */
    public ArrayList<AdItem> getMoreApps() {
        ArrayList<AdItem> apps = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("app_moreApps", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new AdItem(app.optString("name"), app.optString("icon"), app.optString("link")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }
}

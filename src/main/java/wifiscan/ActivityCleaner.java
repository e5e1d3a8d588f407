/*
 * Registers itself for activity lifecycle callbacks and keeps the last resumed activity in the
 * static current, which handleBackPressed finishes. On destroy, current is cleared only when it is
 * that same activity, so a record of a later screen is kept.
 */
package wifiscan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's Application: it keeps the screen in front, so that a back step can close it from
 * anywhere.
 */
public class ActivityCleaner extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared app-wide; it is null before any resume and after the tracked activity is destroyed.
     */
    public static Activity current;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    /** Closes the screen in front. */
    public static void handleBackPressed() {
        if (current != null) {
            current.finish();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

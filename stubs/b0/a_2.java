package b0;

import android.app.Activity;

/**
 * Stand-in for the support library's permission helper: hands on to the framework's request.
 */
public class a_2 {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

package q2;

import android.content.Context;

/**
 * Stand-in for an image loading library (not served here): b(context).o.d(activity) gives a
 * request to load an image into an ImageView.
 */
public class b_2 {
    public final h_2 o = new h_2(null);

    public static b_2 b(Context context) {
        return new b_2();
    }
}

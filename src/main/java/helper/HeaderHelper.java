/*
 * Two static helpers for screens: one starts the fade_in animation on a header, and the other
 * passes a URL on to ViewUtils.openLink.
 */
package helper;

import android.app.Activity;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.nt.wifisetting.routersetting.wifirouter.R;

import utils.ViewUtils;

public class HeaderHelper {

    /** Fades the screen's header in. */
    public static void animateHeader(Activity activity, RelativeLayout header) {
        header.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
    }

    public static void openUrl(Activity activity, String url) {
        ViewUtils.openLink(activity, url);
    }
}

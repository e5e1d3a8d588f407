/*
 * Chains two animations on the ad icon: when the animation it listens to ends, it loads zoom_in
 * from the resources and starts it on the same icon.
 */
package anim;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nt.wifisetting.routersetting.wifirouter.R;

/**
 * Once the ad icon is in place, it zooms in.
 */
public class IconZoomListener implements Animation.AnimationListener {
    public final Activity activity;
    public final View icon;

    public IconZoomListener(Activity activity, View icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // loadAnimation builds a fresh Animation on each call, so every end starts a new zoom
        // object.
        icon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

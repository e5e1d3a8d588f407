/*
 * Animation listener for the ad icon's move: it makes the icon visible the moment the animation
 * starts, so the icon can stay hidden until then, and it does nothing on end or repeat.
 */
package anim;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the ad icon as it starts to move into place.
 */
public class IconTranslateListener implements Animation.AnimationListener {
    public final Activity activity;
    public final View icon;

    public IconTranslateListener(Activity activity, View icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

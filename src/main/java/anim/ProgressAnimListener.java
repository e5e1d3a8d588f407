package anim;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.nt.wifisetting.routersetting.wifirouter.R;
import com.nt.wifisetting.routersetting.wifirouter.ipHostConverter.Activity_WifiSignal;

/**
 * Sweeps the signal ring's second layer with the animated value; the quality that updateSignal
 * sets stays on the first.
 */
public class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity_WifiSignal activity;

    public ProgressAnimListener(Activity_WifiSignal activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((ProgressBar) activity.findViewById(R.id.bar1)).setSecondaryProgress((Integer) animation.getAnimatedValue());
    }
}

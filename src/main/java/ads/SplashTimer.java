package ads;

import android.os.CountDownTimer;

/**
 * Waits on the splash screen, then hands over to its callback.
 */
public class SplashTimer extends CountDownTimer {

    public interface SplashTimerCallback {
        void onFinish();
    }

    public final SplashTimerCallback callback;

    public SplashTimer(long millis, SplashTimerCallback callback) {
        super(millis, millis);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}

package h;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the app-compat activity (Google's Maven is not reached here): s() sets a toolbar
 * as the activity's action bar, t() sets up that bar's home button, and o.a() takes the
 * framework's own back step.
 */
public class g_2 extends Activity {

    public final BackDispatcher o = new BackDispatcher();

    public Delegate s() {
        return new Delegate();
    }

    public SupportActionBar t() {
        return new SupportActionBar(getActionBar());
    }

    public class BackDispatcher {
        public void a() {
            g_2.super.onBackPressed();
        }
    }

    public class Delegate {
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public static class SupportActionBar {
        public final ActionBar bar;

        public SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void m(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void p(boolean showHome) {
            bar.setDisplayShowHomeEnabled(showHome);
        }

        public void n(boolean showTitle) {
            bar.setDisplayShowTitleEnabled(showTitle);
        }

        public void o(int indicator) {
            bar.setHomeAsUpIndicator(indicator);
        }
    }
}

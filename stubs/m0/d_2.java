package m0;

import android.view.View;

/**
 * Stand-in for the support library's accessibility view command and its arguments.
 */
public interface d_2 {
    boolean a(View view, a_2 arguments);

    class a_2 {
    }
}

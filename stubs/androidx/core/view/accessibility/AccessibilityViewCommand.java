package androidx.core.view.accessibility;

import android.view.View;

/**
 * Stand-in for the support library's accessibility view command and its arguments.
 */
public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    class CommandArguments {
    }
}

package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import l0.o_2;

public class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior a;

    public SwipeDismissCommand(SwipeDismissBehavior behavior) {
        this.a = behavior;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SwipeDismissBehavior swipeBehavior = this.a;
        // Returns false, leaving the view untouched, when B rejects it; otherwise the view is
        // moved away, hidden and true is returned.
        if (!swipeBehavior.B(view)) {
            return false;
        }
        boolean dismissRight;
        AtomicInteger atomicInteger = o_2.a;

        // Layout direction 1 is right-to-left.
        if (view.getLayoutDirection() == 1) {
            dismissRight = true;
        } else {
            dismissRight = false;
        }
        swipeBehavior = this.a;
        // The behaviour's c setting and the layout direction together pick the side: c == 0 in RTL
        // or c == 1 in LTR moves left.
        if ((swipeBehavior.c == 0 && dismissRight) || (swipeBehavior.c == 1 && !dismissRight)) {
            dismissRight = true;
        } else {
            dismissRight = false;
        }
        // The view is shifted by one full width, e.g. width 300 gives -300 or +300.
        view.offsetLeftAndRight((dismissRight ? -1 : 1) * view.getWidth());
        view.setAlpha(0.0F);
        SwipeDismissBehavior swipeBehavior2 = this.a;
        Objects.requireNonNull(swipeBehavior2);
        return true;
    }
}

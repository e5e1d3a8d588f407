package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SwipeDismissBehavior swipeBehavior = this.behavior;
        // Returns false, leaving the view untouched, when canSwipeDismissView rejects it;
        // otherwise the view is moved away, hidden and true is returned.
        if (!swipeBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl;
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        boolean dismissLeft;
        // The swipe direction and the layout direction together pick the side: start to end in
        // RTL or end to start in LTR moves left.
        if ((swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
            dismissLeft = true;
        } else {
            dismissLeft = false;
        }
        // The view is shifted by one full width, e.g. width 300 gives -300 or +300.
        view.offsetLeftAndRight((dismissLeft ? -1 : 1) * view.getWidth());
        view.setAlpha(0.0F);
        return true;
    }
}

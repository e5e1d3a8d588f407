package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for the Material library's swipe-to-dismiss behaviour (Google's Maven is not reached
 * here): canSwipeDismissView tells whether a view may be swiped away, which any view may unless
 * a subclass says otherwise.
 */
public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;

    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}

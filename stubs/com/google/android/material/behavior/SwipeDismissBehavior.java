package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for the Material library's swipe-to-dismiss behaviour (Google's Maven is not reached
 * here): c is the swipe direction, and B tells whether a view may be swiped away, which any view
 * may unless a subclass says otherwise.
 */
public class SwipeDismissBehavior {
    public int c;

    public boolean B(View view) {
        return true;
    }
}

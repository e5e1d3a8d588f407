package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for a circular progress bar library that no registry here serves: a framework
 * ProgressBar, drawn as a ring by its layout, whose setProgress may be called from any thread.
 */
public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

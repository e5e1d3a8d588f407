package com.bumptech.glide;

import android.app.Activity;

/**
 * Stand-in for the Glide image loader (its Android library needs Google's Maven, not reached
 * here): with(activity) gives the requests of that screen.
 */
public class Glide {
    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}

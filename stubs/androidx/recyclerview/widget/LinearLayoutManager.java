package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the support library's linear layout manager: the RecyclerView stand-in lays out
 * one vertical column, which is all the app asks for.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    public LinearLayoutManager(Context context) {
    }
}

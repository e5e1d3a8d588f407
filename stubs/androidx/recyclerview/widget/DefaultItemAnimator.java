package b1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the support library's default item animator; the RecyclerView stand-in animates
 * nothing.
 */
public class k_2 extends RecyclerView.ItemAnimator {
}

package androidx.recyclerview.widget;

/**
 * Stand-in for the support library's default item animator; the RecyclerView stand-in animates
 * nothing.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}

package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the support library's RecyclerView (Google's Maven is not reached here): a
 * scrolling column that creates and binds one holder per item, and rebuilds them all when its
 * adapter's data changes. It recycles and animates nothing.
 */
public class RecyclerView extends ScrollView {

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Keeps the scroll position across a rebuild of the screen. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            state.putInt("scrollY", recyclerView.getScrollY());
            return state;
        }

        public void onRestoreInstanceState(Parcelable state) {
            recyclerView.scrollTo(0, ((Bundle) state).getInt("scrollY"));
        }
    }

    public abstract static class ItemAnimator {
    }

    public final LinearLayout column;
    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Rows are not animated by the stand-in. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Every row is measured anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        column.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(column, 0);
            adapter.onBindViewHolder(holder, i);
            column.addView(holder.itemView);
        }
    }
}

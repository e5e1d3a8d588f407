/*
 * Feeds an AdapterView from a list of AdItem: the list's size gives the row count, and a row's
 * position doubles as its id. getView writes each item's name into its row and has Glide load the
 * item's icon URL into the row's image view.
 */
package adapters;

import ads.AdItem;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nt.wifisetting.routersetting.wifirouter.R;

import java.util.List;

/**
 * Rows of the more-apps list: each app's icon, through the image loader, and its name.
 */
public class StartListAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<AdItem> items;

    public StartListAdapter(Activity activity, List<AdItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // Only a missing row is inflated; a recycled one is refilled as it is. attachToRoot is
            // false because the list adds the row itself.
            row = activity.getLayoutInflater().inflate(R.layout.app_item, parent, false);
        }
        AdItem item = items.get(position);
        ((TextView) row.findViewById(R.id.tvAppName)).setText(item.name);
        Glide.with(activity).load(item.icon).into(row.findViewById(R.id.ivAppIcon));
        return row;
    }
}

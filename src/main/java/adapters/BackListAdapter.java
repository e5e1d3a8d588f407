package adapters;

import ads.AdItem;

import android.app.Activity;

import java.util.List;

/**
 * Rows of the exit screen's more-apps list, as on the start screen.
 */
public class BackListAdapter extends StartListAdapter {
    public BackListAdapter(Activity activity, List<AdItem> items) {
        super(activity, items);
    }
}

/*
 * RecyclerView adapter that keeps two lists: routers, the full set as given, and shown, the rows
 * bound to views. filter rebuilds shown from routers and notifies the view, while onBindViewHolder
 * and getItemCount read only shown.
 */
package router;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nt.wifisetting.routersetting.wifirouter.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of router logins, filtered by brand and type. Rows inflate from their parent's context, so
 * the context given may be null.
 */
public class RouterAdapter extends RecyclerView.Adapter<RouterAdapter.RouterHolder> {
    public final ArrayList<RouterModel> routers;
    public final ArrayList<RouterModel> shown;

    public RouterAdapter(Context context, ArrayList<RouterModel> routers) {
        this.routers = routers;
        // shown starts as a copy holding every router, so all rows appear before the first filter
        // call.
        this.shown = new ArrayList<>(routers);
    }

    /** Keeps the rows whose brand and type both contain what was typed, ignoring case. */
    public void filter(String brand, String type) {
        // shown is cleared and refilled from routers in their order, so no row is lost by
        // filtering, and an empty query matches every row.
        shown.clear();
        for (RouterModel router : routers) {
            if (contains(router.brand, brand) && contains(router.type, type)) {
                shown.add(router);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so matching does not change with the device
     * language; for example, query "AB" matches text "xaby".
     */
    static boolean contains(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    @Override
    public RouterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RouterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.router_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RouterHolder holder, int position) {
        RouterModel router = shown.get(position);
        holder.brand.setText(router.brand);
        holder.type.setText(router.type);
        holder.user.setText(router.user);
        holder.password.setText(router.password);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * The four TextViews are looked up once per inflated row, so binding only sets their text.
     */
    public static class RouterHolder extends RecyclerView.ViewHolder {
        public final TextView brand, type, user, password;

        public RouterHolder(View itemView) {
            super(itemView);
            brand = itemView.findViewById(R.id.tvBrand);
            type = itemView.findViewById(R.id.tvType);
            user = itemView.findViewById(R.id.tvUser);
            password = itemView.findViewById(R.id.tvPassword);
        }
    }
}

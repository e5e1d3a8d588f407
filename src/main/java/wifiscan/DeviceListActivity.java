/*
 * Lists the devices found by a network scan. onCreate shows a device count from the "scan_results"
 * string array and attaches a DeviceAdapter, which reads the same extras. The adapter makes one
 * row for this phone from the "connectionInfo" bundle, then one row per array entry. Each entry is
 * shown as the IP, and VendorRegistry's mapped value for that entry is shown as the MAC. Scanned
 * rows are named through ManufacturerDatabase, and each row's copy control puts its shown MAC on
 * the clipboard.
 */
package wifiscan;

import devices.VendorRegistry;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nt.wifisetting.routersetting.wifirouter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceListActivity extends Activity {
    public Toolbar toolbar;
    @Override
    public void onBackPressed() {
        // The superclass is not called, so Back does not finish this screen by default;
        // ActivityCleaner.handleBackPressed decides what happens.
        ActivityCleaner.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_user_activity_device_list_new);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar first, and the getActionBar calls below rely on that
        // to set the up arrow and hide the title.
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setHomeAsUpIndicator(R.drawable.toolbar_back_white_dark_icon);
        toolbar.setOverflowIcon(getDrawable(R.drawable.toolbar_menu_white_dark_icon));

        TextView countView = (TextView) findViewById(R.id.tvCount);
        Bundle extras = getIntent().getExtras();
        // A launch without extras throws NullPointerException here, before any view is filled.
        Objects.requireNonNull(extras);
        String[] mac_list = extras.getStringArray("scan_results");
        // The count adds one for this phone's own row, e.g. three scanned entries show 4; a
        // missing or empty array shows 0.
        countView.setText("" + ((mac_list == null || mac_list.length <= 0) ? 0 : mac_list.length+1));

        RecyclerView rv = (RecyclerView) findViewById(R.id.devicesListRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new DeviceAdapter(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button closes the list; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * All rows are built once in the constructor from the launching intent, and the list is not
     * changed afterwards.
     */
    public class DeviceAdapter extends RecyclerView.Adapter {
        public List<DeviceInfo> devices;

        public DeviceAdapter(Context context) {
            String my_ip = "", my_mac = "";

            Bundle extras = getIntent().getExtras();
            String[] extra_macs = extras != null ? extras.getStringArray("scan_results") : null;
            // A missing array is treated as empty, which leaves only the own-device row.
            if (extra_macs == null) extra_macs = new String[0];
            Bundle connectionInfo = extras != null ? extras.getBundle("connectionInfo") : null;
            // Without connectionInfo, the own row keeps empty IP and MAC strings.
            if(connectionInfo != null){
                my_ip = connectionInfo.getString("myIp");
                my_mac = connectionInfo.getString("myMac");
            }

            devices = new ArrayList<DeviceInfo>();
            String mac = my_mac;
            String ip = my_ip;
            ManufacturerDatabase db = new ManufacturerDatabase(context);
            DeviceVendor vendor = db.lookupVendor(mac);
            String name = getString(R.string.my_device);
            // The own row always comes first and takes its name from the my_device string
            // resource.
            devices.add(new DeviceInfo(ip, mac, name, "android"));

            for (int i = 0; i < extra_macs.length; i++) {
                // A null entry, or an entry with no registry value, leaves arp_mac null, and the
                // row then shows an empty MAC.
                String arp_mac = extra_macs[i] != null ? (String) VendorRegistry.getDeviceMap().get(extra_macs[i]) : null;
                vendor = db.lookupVendor(arp_mac);
                // lookupVendor gives "UNKNOWN" as the manufacturer when no table row matches the
                // MAC's prefix.
                name = vendor.manufacturer;
                String type = vendor.type;
                devices.add(new DeviceInfo(extra_macs[i], arp_mac != null ? arp_mac.toUpperCase() : "", name, type));
            }
            DeviceListHelper.onListBuilt();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // The cast holds because onCreateViewHolder only creates DeviceViewHolder instances.
            DeviceViewHolder dh = (DeviceViewHolder)holder;
            DeviceInfo dev = devices.get(i);
            dh.titleView.setText(dev.ip);
            dh.macView.setText(dev.mac);
            dh.vendorView.setText(dev.name);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new DeviceViewHolder(
                    LayoutInflater.from(DeviceListActivity.this).inflate(R.layout.wifi_user_device_cell, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView macView;
        public final TextView vendorView;
        public ClipboardManager clipboard;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.dev_itm_title);
            macView = (TextView) itemView.findViewById(R.id.macAddressTextView);
            vendorView = (TextView) itemView.findViewById(R.id.manufacturerTextView);

            LinearLayout lnl_copy = (LinearLayout) itemView.findViewById(R.id.imgCopyMac);
            this.clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            lnl_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Any failure while copying or showing the toast is swallowed, so the tap then
                    // does nothing visible.
                    try {
                        // The text is read at tap time, so the copy matches the MAC currently
                        // bound to this row.
                        ClipData clip = ClipData.newPlainText("text", macView.getText().toString());
                        clipboard.setPrimaryClip(clip);
                        Toast toast = Toast.makeText(getApplicationContext(), "Mac Address Copied", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}

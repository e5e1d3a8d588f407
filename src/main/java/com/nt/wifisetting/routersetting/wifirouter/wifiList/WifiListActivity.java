/*
 * Shows the Wi-Fi networks around the device in a list, with ads around it. In onCreate it asks
 * for coarse location and requests a scan. It then reads the scan results the WifiManager already
 * holds and turns each one into a WifiInfo with a security label, a signal percentage and a
 * channel. It sorts the list with WifiSignalComparator and hands it to the inner WifiListAdapter,
 * which binds one row per entry. The list is built once per creation, and a native ad, a
 * resume-time ad load and an optional back interstitial run alongside it.
 */
package com.nt.wifisetting.routersetting.wifirouter.wifiList;

import ads.AdConfig;
import ads.AdHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nt.wifisetting.routersetting.wifirouter.R;

import helper.HeaderHelper;
import wifi.WifiInfo;
import wifi.WifiSignalComparator;

import java.util.ArrayList;
import java.util.Collections;

public class WifiListActivity extends Activity {
    /**
     * Layout manager state captured before any adapter is attached, then restored once the adapter
     * is set so the list starts from that saved position.
     */
    public Parcelable layoutState;
    /**
     * Filled in onCreate and passed to the adapter as the same list instance, so the adapter's
     * positions index straight into it.
     */
    public ArrayList<WifiInfo> wifiList;
    public RecyclerView recyclerView;
    public WifiManager wifiManager;
    public TextView searchingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_list_activity_);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_anim_header);
        HeaderHelper.animateHeader(this, layout);

        ViewGroup adContainer  = findViewById(R.id.native_container);
        AdConfig.getAdManager(this).showNativeAd(adContainer, "1", AdConfig.nativeAdIds[2] , "EFEBEB","");

        // The request returns at once, so the scan below runs before the user has answered.
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        recyclerView = findViewById(R.id.wifiListRecyclerView);
        searchingText = findViewById(R.id.txtSearchingWifi);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        wifiList = new ArrayList();
        try {
            // Any exception here is swallowed and layoutState stays null.
            layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
        } catch (Exception ignored) {
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The loop below reads getScanResults right after this call, so it sees the results the
        // system already has, not necessarily those of this scan.
        wifiManager.startScan();


        for (ScanResult scanResult : wifiManager.getScanResults()) {
            // Quotes are stripped, so a quoted SSID shows as its bare name.
            String wifiSSID = scanResult.SSID.replace("\"", "");
            String wifiMAC = scanResult.BSSID.toUpperCase();
            String networkCapabilities = scanResult.capabilities;
            // Stays "Open" when none of the modes appears in the capabilities string.
            String networkSecurity = "Open";
            String[] securityModes = { "WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X" };
            // Modes are checked from last to first; the first match wins
            for (int i = securityModes.length - 1; i >= 0; i--) {
                // For capabilities such as "[WPA2-PSK-CCMP][ESS]", WPA2 is tested before WPA, so
                // the label is "WPA2" rather than "WPA".
                if (networkCapabilities.contains(securityModes[i])) {
                    networkSecurity = securityModes[i];
                    break;
                }
            }
            // Worked example: an rssi of -75 gives ((-75 + 100) * 100) / 50 = 50 %, and -60 gives
            // 80 %. The +100 in the formula matches WIFI_RSSI_MIN.
            int rssi = scanResult.level;
            int WIFI_RSSI_MIN   = -100;
            int WIFI_RSSI_MAX   = -50;
            // Maps the RSSI range -100..-50 dBm to 0..100 %
            int porcentaje =
                    rssi <= WIFI_RSSI_MIN ? 0
                            : rssi >= WIFI_RSSI_MAX ? 100
                            : (int)(((float)(rssi + 100) * 100) / (WIFI_RSSI_MAX - WIFI_RSSI_MIN));
            // The frequency is kept as a decimal string of MHz for display.
            String frecuencia = String.valueOf(scanResult.frequency);
            String canal = "";
            int Frequency = scanResult.frequency;
            // Channel number from the frequency in MHz
            if (Frequency == 2484) {
                // 2484 MHz does not follow the 5 MHz spacing of the other 2.4 GHz channels, so it
                // is mapped directly.
                canal = "14";
            } else if (Frequency < 2484) {
                // For example, 2437 gives (2437 - 2407) / 5 = 6, and 2412 gives 1.
                canal = String.valueOf((Frequency - 2407) / 5);
            } else {
                // Frequencies above 2484 use the 5 GHz formula; for example, 5180 / 5 - 1000 = 36.
                canal = String.valueOf(Frequency / 5 - 1000);
            }

            // The display name is the SSID followed by the BSSID in brackets.
            wifiList.add(new WifiInfo(wifiSSID, wifiMAC, wifiSSID + " ["+wifiMAC+"]", frecuencia, canal, networkSecurity, rssi, porcentaje));
        }

        // Both branches attach an adapter. Only a non-empty list hides the "searching" text and
        // restores the saved scroll state.
        if (!wifiList.isEmpty()) {
            searchingText.setVisibility(View.GONE);
            // The list must be sorted before the adapter gets it, because rows are bound in list
            // order.
            Collections.sort(wifiList, new WifiSignalComparator(this));
            WifiListAdapter adapter = new WifiListAdapter(wifiList);
            recyclerView.setAdapter(adapter);
            try {
                recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
            } catch (Exception ignored) {
            }
        } else {
            searchingText.setVisibility(View.VISIBLE);
            Collections.sort(wifiList, new WifiSignalComparator(this));
            WifiListAdapter adapter = new WifiListAdapter(wifiList);
            recyclerView.setAdapter(adapter);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads an ad on every resume, not only on the first.
        AdHelper.getInstance(this).loadAd(this, AdConfig.loadAdIds[2], "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested only when showBackAd is "1". Its close callback is empty,
        // so the activity finishes right away without waiting for the ad.
        if (AdConfig.showBackAd.equals("1"))
            AdHelper.getInstance(this).showInterstitial(this, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
            }

        }, "", AdConfig.backAdKey);
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button finishes the activity instead of going through the back-press ad
        // path.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Binds each WifiInfo of the list it was given to one row, and registers itself as the click
     * listener of every row it inflates.
     */
    public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> implements View.OnClickListener {

        public ArrayList<WifiInfo> wifiList;

        public WifiListAdapter(ArrayList<WifiInfo> wifiList) {
            this.wifiList = wifiList;
        }

        @Override
        public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(WifiViewHolder holder, int position) {
            holder.nameText.setText(wifiList.get(position).displayName);
            // Each row shows text such as "Frequency:  2437 MHz" and "Channel:  6". The percentage
            // appears both as text and as bar progress.
            holder.frequencyText.setText(new StringBuilder("Frequency:  ").append(wifiList.get(position).frequency).append(" MHz").toString());
            holder.channelText.setText(new StringBuilder("Channel:  ").append(wifiList.get(position).channel).toString());
            holder.securityText.setText(new StringBuilder("Security:  ").append(wifiList.get(position).security).toString());
            holder.percentText.setText(wifiList.get(position).percentage + "%");
            holder.rssiText.setText(wifiList.get(position).rssi + " dBm");
            holder.progressBar.setProgress(wifiList.get(position).percentage);
        }

        @Override
        public int getItemCount() {
            return wifiList.size();
        }

        @Override
        public void onClick(View v) {
        }

        public WifiViewHolder createViewHolder(ViewGroup parent) {
            // The row is inflated against the parent but not attached to it, since RecyclerView
            // attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifi_list_layout_list, parent, false);
            WifiViewHolder viewHolder = new WifiViewHolder(view);
            view.setOnClickListener(this);
            return viewHolder;
        }

        public class WifiViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView frequencyText;
            public TextView channelText;
            public TextView securityText;
            public ProgressBar progressBar;
            public TextView percentText;
            public TextView rssiText;

            @SuppressLint("WrongConstant")
            public WifiViewHolder(View itemView) {
                super(itemView);
                // The seven views are looked up once per inflated row and reused on every bind.
                nameText = itemView.findViewById(R.id.txtNombreRedYDireccionMac);
                frequencyText = itemView.findViewById(R.id.txtFrecuencia);
                channelText = itemView.findViewById(R.id.txtCanal);
                securityText = itemView.findViewById(R.id.txtSeguridad);
                percentText = itemView.findViewById(R.id.txtPorcentaje);
                rssiText = itemView.findViewById(R.id.txtRssi);
                progressBar = itemView.findViewById(R.id.barraPorcentaje);
            }
        }
    }

}

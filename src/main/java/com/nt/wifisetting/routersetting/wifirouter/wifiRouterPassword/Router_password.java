/*
 * Lists router entries read from resources and filters them as the user types a brand or a type.
 * onCreate walks R.array.routersData, where each element refers to a string array whose first four
 * strings become one RouterModel. The whole list goes into a RouterAdapter on the RecyclerView.
 * Each of two text watchers stores its trimmed field text, then calls adapter.filter with both the
 * brand and the type query, so every filter call sees the latest value of both fields.
 */
package com.nt.wifisetting.routersetting.wifirouter.wifiRouterPassword;

import ads.AdConfig;
import ads.AdHelper;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nt.wifisetting.routersetting.wifirouter.R;

import helper.HeaderHelper;
import router.RouterAdapter;
import router.RouterModel;

import java.util.ArrayList;

public class Router_password extends Activity {

    public EditText brandSearch, typeSearch;
    /**
     * Both queries start empty, so typing in one field first filters with an empty query for the
     * other.
     */
    public String brandQuery = "", typeQuery = "";
    public RouterAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Built once in onCreate and handed to the adapter, which filters it.
     */
    public ArrayList<RouterModel> mDataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_password_new);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_anim_header);
        HeaderHelper.animateHeader(this, layout);

        ViewGroup adContainer  = findViewById(R.id.native_container);
        AdConfig.getAdManager(this).showNativeAd(adContainer, "1", AdConfig.nativeAdIds[2] , "EFEBEB","");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewPassword);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setHasFixedSize(true);
        ArrayList<RouterModel> list = new ArrayList<>();
        mDataList = new ArrayList<>();
        // Each element of this typed array is the resource id of a string array that describes one
        // router.
        TypedArray ta = getResources().obtainTypedArray(R.array.routersData);

        final int length = ta.length();

        // One slot per element; slots whose element is not a resource reference stay null.
        String[][] routers = new String[length][];

        for (int i = 0; i < length; ++i) {
            int id = ta.getResourceId(i, 0);
            // getResourceId returns the default 0 when an element is not a resource, so such
            // elements are skipped and mDataList can be shorter than length.
            if (id > 0) {
                routers[i] = getResources().getStringArray(id);
                // Each string array needs at least four entries. The third and fourth are trimmed,
                // and an empty or null value becomes "".
                mDataList.add(new RouterModel(routers[i][0], routers[i][1], TextUtils.isEmpty(routers[i][2]) ? "" : routers[i][2].trim(), TextUtils.isEmpty(routers[i][3]) ? "" : routers[i][3].trim()));
            }
        }
        // The typed array is returned to the system here and must not be read afterwards.
        ta.recycle();

        adapter = new RouterAdapter(null, mDataList);
        recyclerView.setAdapter(adapter);

        // Search By Brand Name
        brandSearch = (EditText) findViewById(R.id.brandSearch);
        typeSearch = (EditText) findViewById(R.id.typeSearch);

        // Filtering happens in onTextChanged, so the list updates on every keystroke.
        brandSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // The text is trimmed, so a field holding only spaces filters as if it were empty.
                brandQuery = s.toString().trim();
                adapter.filter(brandQuery, typeQuery);

            }

        });

        // Search By Router Type
        typeSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // The type query is stored before filtering, so the brand query saved by the other
                // watcher is passed along with it.
                typeQuery = s.toString().trim();
                adapter.filter(brandQuery, typeQuery);

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads an ad on every resume.
        AdHelper.getInstance(this).loadAd(this, AdConfig.loadAdIds[2], "");
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when showBackAd is "1", and the activity finishes without
        // waiting for it to close.
        if (AdConfig.showBackAd.equals("1"))
            AdHelper.getInstance(this).showInterstitial(this, new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                }

            }, "", AdConfig.backAdKey);
        super.onBackPressed();
        finish();
    }
}

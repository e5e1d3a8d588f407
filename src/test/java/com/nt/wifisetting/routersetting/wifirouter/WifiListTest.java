package com.nt.wifisetting.routersetting.wifirouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.nt.wifisetting.routersetting.wifirouter.wifiList.WifiListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    /**
     * Results are set before setupActivity, because the tests read rows right after it returns.
     */
    static WifiListActivity scan(ScanResult... results) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(results));
        return Robolectric.setupActivity(WifiListActivity.class);
    }

    static String row(WifiListActivity list, int position, int id) {
        return ((TextView) list.recyclerView.column.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheNetworksStrongestFirst() {
        // RSSIs -80, -55 and -70 are given out of order, so the expected order Home, Old, Cafe
        // shows the sort by strongest signal. Cafe's surrounding quotes must also be stripped.
        WifiListActivity list = scan(
                ShadowScanResult.newInstance("\"Cafe\"", "aa:bb:cc:00:00:01", "[ESS]", -80, 2437),
                ShadowScanResult.newInstance("Home", "aa:bb:cc:00:00:02", "[WPA2-PSK-CCMP][ESS]", -55, 5180),
                ShadowScanResult.newInstance("Old", "aa:bb:cc:00:00:03", "[WEP][ESS]", -70, 2412));
        assertEquals(View.GONE, list.searchingText.getVisibility());
        assertEquals(3, list.recyclerView.column.getChildCount());
        assertEquals("Home [AA:BB:CC:00:00:02]", row(list, 0, R.id.txtNombreRedYDireccionMac));
        assertEquals("Frequency:  5180 MHz", row(list, 0, R.id.txtFrecuencia));
        // Expected channels fit (MHz minus 5000) / 5 at 5 GHz and (MHz minus 2407) / 5 at 2.4 GHz:
        // 5180 gives 36 and 2412 gives 1.
        assertEquals("Channel:  36", row(list, 0, R.id.txtCanal));
        assertEquals("Security:  WPA2", row(list, 0, R.id.txtSeguridad));
        // Expected percentages fit 2 × (rssi + 100): -55 gives 90 and -80 gives 40.
        assertEquals("90%", row(list, 0, R.id.txtPorcentaje));
        assertEquals("-55 dBm", row(list, 0, R.id.txtRssi));
        assertEquals("Old [AA:BB:CC:00:00:03]", row(list, 1, R.id.txtNombreRedYDireccionMac));
        assertEquals("Security:  WEP", row(list, 1, R.id.txtSeguridad));
        assertEquals("Channel:  1", row(list, 1, R.id.txtCanal));
        assertEquals("Cafe [AA:BB:CC:00:00:01]", row(list, 2, R.id.txtNombreRedYDireccionMac));
        assertEquals("Security:  Open", row(list, 2, R.id.txtSeguridad));
        assertEquals("40%", row(list, 2, R.id.txtPorcentaje));
    }

    @Test
    public void securityPrefersWpa2AndPercentageAndChannelKeepToTheirBounds() {
        // By the same fits, -40 gives 120 and must cap at 100, -105 gives -10 and must floor at 0,
        // and 2484 MHz gives 15.4 yet must read channel 14. Mixed lists both WPA and WPA2 and must
        // show WPA2.
        WifiListActivity list = scan(
                ShadowScanResult.newInstance("Mixed", "aa:bb:cc:00:00:04", "[WPA-PSK-TKIP][WPA2-PSK-CCMP]", -40, 2484),
                ShadowScanResult.newInstance("Far", "aa:bb:cc:00:00:05", "[WPA-PSK-TKIP]", -105, 2462));
        assertEquals("Security:  WPA2", row(list, 0, R.id.txtSeguridad));
        assertEquals("100%", row(list, 0, R.id.txtPorcentaje));
        assertEquals("Channel:  14", row(list, 0, R.id.txtCanal));
        assertEquals("Security:  WPA", row(list, 1, R.id.txtSeguridad));
        assertEquals("0%", row(list, 1, R.id.txtPorcentaje));
    }

    @Test
    public void noNetworksLeaveTheSearchingLabelShowing() {
        WifiListActivity list = scan();
        assertEquals(View.VISIBLE, list.searchingText.getVisibility());
        assertEquals(0, list.recyclerView.column.getChildCount());
    }
}

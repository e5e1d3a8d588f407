package com.nt.wifisetting.routersetting.wifirouter;

import static com.nt.wifisetting.routersetting.wifirouter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nt.wifisetting.routersetting.wifirouter.whousewifi.WhoUseWiFiMainActivity;

import devices.VendorRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import wifiscan.DeviceListActivity;
import wifiscan.IpRange;
import wifiscan.IpScanner;
import wifiscan.ManufacturerDatabase;
import wifiscan.ScanService;

@RunWith(RobolectricTestRunner.class)
public class WhoUsesWifiTest {

    /**
     * Kept so a test can turn Wi-Fi off through the same shadowed manager the screen reads.
     */
    WifiManager wifi;

    /** The device is 127.0.0.5 on 127.0.0.0/24, so a scan pings loopback only. */
    @Before
    public void onLoopback() throws Exception {
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo ints are little-endian: the low byte 0x7F is the first octet, 127, and the top
        // byte 0x05 the last, giving 127.0.0.5. The gateway likewise gives 127.0.0.1.
        dhcp.ipAddress = 0x0500007F;
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // The file uses the ARP table's column layout (ip, hw type, flags, MAC, mask, device)
        // after a header line. The .11 row with flags 0x0 is expected to stay out of the list,
        // since the scan shows three devices.
        File arp = File.createTempFile("arp", ".txt");
        arp.deleteOnExit();
        Files.write(arp.toPath(), Arrays.asList("IP address HW type Flags HW address Mask Device",
                "127.0.0.7 0x1 0x2 b8:27:eb:12:34:56 * wlan0",
                "127.0.0.9 0x1 0x2 02:11:22:33:44:55 * wlan0",
                "127.0.0.11 0x1 0x0 00:00:00:00:00:00 * wlan0"));
        // arpTable and devices are static, so each test points the table at its own file and
        // clears devices left over from earlier tests.
        VendorRegistry.arpTable = arp.getPath();
        VendorRegistry.devices.clear();
    }

    /**
     * Reads a cell from the row at the given child index of the list's laid-out rows.
     */
    static String cell(DeviceListActivity list, int row, int id) {
        RecyclerView rows = list.findViewById(R.id.devicesListRecyclerView);
        return ((TextView) rows.column.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsTheHostsWithTheirMakersAndCopiesAMac() {
        WhoUseWiFiMainActivity who = Robolectric.setupActivity(WhoUseWiFiMainActivity.class);
        assertEquals("127.0.0.5", ((TextView) who.findViewById(R.id.tvIp)).getText().toString());
        who.findViewById(R.id.btnScan).performClick();
        // The button only starts the service. Building ScanService and calling onHandleIntent here
        // makes the scan finish synchronously, and idle() then delivers its results to the screen.
        Intent start = shadowOf(who).getNextStartedService();
        Robolectric.buildService(ScanService.class, start).create().get().onHandleIntent(start);
        idle();

        Intent shown = shadowOf(who).getNextStartedActivity();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, shown).setup().get();
        // Three devices are expected: the own address first as "My Device", then the ARP hosts in
        // address order. MACs are shown upper-cased, and a prefix with no known maker shows
        // UNKNOWN.
        assertEquals("3", ((TextView) list.findViewById(R.id.tvCount)).getText().toString());
        assertEquals("127.0.0.5", cell(list, 0, R.id.dev_itm_title));
        assertEquals("My Device", cell(list, 0, R.id.manufacturerTextView));
        assertEquals("127.0.0.7", cell(list, 1, R.id.dev_itm_title));
        assertEquals("B8:27:EB:12:34:56", cell(list, 1, R.id.macAddressTextView));
        assertEquals("Raspberry Pi Foundation", cell(list, 1, R.id.manufacturerTextView));
        assertEquals("127.0.0.9", cell(list, 2, R.id.dev_itm_title));
        assertEquals("UNKNOWN", cell(list, 2, R.id.manufacturerTextView));

        RecyclerView rows = list.findViewById(R.id.devicesListRecyclerView);
        // The copy icon on row 1 should put that row's upper-cased MAC on the clipboard and show a
        // toast.
        rows.column.getChildAt(1).findViewById(R.id.imgCopyMac).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("B8:27:EB:12:34:56", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Mac Address Copied", ShadowToast.getTextOfLatestToast());

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void wifiPanelHidesWhenWifiGoesOff() {
        WhoUseWiFiMainActivity who = Robolectric.setupActivity(WhoUseWiFiMainActivity.class);
        // The broadcasts carry no state extra, so the panel's VISIBLE and INVISIBLE states follow
        // whether the manager reports Wi-Fi enabled.
        who.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        assertEquals(View.VISIBLE, who.findViewById(R.id.linWifiInfo).getVisibility());
        wifi.setWifiEnabled(false);
        who.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        assertEquals(View.INVISIBLE, who.findViewById(R.id.linWifiInfo).getVisibility());
    }

    @Test
    public void aListWithoutScanResultsShowsTheOwnDeviceOnly() {
        Bundle info = new Bundle();
        info.putString("myIp", "127.0.0.5");
        // Only connectionInfo with myIp is given, so the count reads 0 but the own device still
        // fills row 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("connectionInfo", info);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        assertEquals("0", ((TextView) list.findViewById(R.id.tvCount)).getText().toString());
        assertEquals("127.0.0.5", cell(list, 0, R.id.dev_itm_title));
    }

    @Test
    public void rangeLeavesOutNetworkAndBroadcastWhateverTheMask() throws Exception {
        IpRange range = new IpRange("10.1.2.77", "255.255.255.0");
        assertEquals(0x0A010201L, range.firstAddress);
        assertEquals(0x0A0102FEL, range.lastAddress);
        range = new IpRange("10.1.3.77", "255.255.254.0");
        assertEquals(0x0A010201L, range.firstAddress);
        assertEquals(0x0A0103FEL, range.lastAddress);
    }

    @Test
    public void scannerPingsEveryHostOnceAndReportsEach() throws Exception {
        AtomicInteger reports = new AtomicInteger();
        // With a null handler, ResultReceiver runs onReceiveResult on the sending thread; the
        // atomic counter keeps counts from any thread exact.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                reports.incrementAndGet();
            }
        };
        // The scanner's "ActiveIp : " lines on System.err are captured, and the stream is restored
        // in finally even if the scan throws.
        PrintStream err = System.err;
        ByteArrayOutputStream pinged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(pinged, true));
        try {
            // The starting address .200 does not limit the scan: the whole /24, less the network
            // and broadcast addresses, is covered.
            new IpScanner(new ScanService.ProgressCallback(receiver)).scanRange(new IpRange("127.0.0.200", "255.255.255.0"));
        } finally {
            System.setErr(err);
        }
        // The set drops repeated lines, so 254 distinct lines prove each host .1 to .254 was
        // logged, and 254 reports prove one report per host.
        Set<String> hosts = new HashSet<>();
        for (String line : pinged.toString().split("\n")) {
            if (line.startsWith("ActiveIp : ")) {
                hosts.add(line);
            }
        }
        assertEquals(254, hosts.size());
        assertTrue(hosts.contains("ActiveIp : 127.0.0.1") && hosts.contains("ActiveIp : 127.0.0.254"));
        assertEquals(254, reports.get());
    }

    @Test
    public void shortOrMissingMacsHaveNoKnownMaker() {
        ManufacturerDatabase db = new ManufacturerDatabase(RuntimeEnvironment.getApplication());
        // A null MAC, or one shorter than a full three-octet prefix, gives UNKNOWN; a full MAC
        // with a known prefix gives the expected maker.
        assertEquals("UNKNOWN", db.lookupVendor(null).manufacturer);
        assertEquals("UNKNOWN", db.lookupVendor("b8:27:e").manufacturer);
        assertEquals("Raspberry Pi Foundation", db.lookupVendor("b8:27:eb:00:00:01").manufacturer);
    }
}

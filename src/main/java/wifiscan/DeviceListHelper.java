package wifiscan;

import devices.VendorRegistry;

/**
 * Once the device list is built from the scan's snapshot of the ARP table, the snapshot is
 * dropped, so that the next scan reads the table afresh.
 */
public class DeviceListHelper {
    public static void onListBuilt() {
        VendorRegistry.devices.clear();
    }
}

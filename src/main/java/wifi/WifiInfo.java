/*
 * Immutable value for one scanned network, set once by its constructor. rssi is the raw value that
 * WifiSignalComparator sorts on; percentage is stored separately, and neither is derived from the
 * other here.
 */
package wifi;

/**
 * One network of a scan, as the Wi-Fi list shows it.
 */
public class WifiInfo {
    public final String ssid;
    public final String mac;
    public final String displayName;
    public final String frequency;
    public final String channel;
    public final String security;
    public final int rssi;
    public final int percentage;

    public WifiInfo(String ssid, String mac, String displayName, String frequency, String channel, String security, int rssi, int percentage) {
        this.ssid = ssid;
        this.mac = mac;
        this.displayName = displayName;
        this.frequency = frequency;
        this.channel = channel;
        this.security = security;
        this.rssi = rssi;
        this.percentage = percentage;
    }
}

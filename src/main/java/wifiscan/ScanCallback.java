package wifiscan;

/**
 * What IpScanner reports its pings to.
 */
public interface ScanCallback {
}

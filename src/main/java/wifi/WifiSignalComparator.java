/*
 * Orders by rssi, higher first, by swapping the arguments to Integer.compare; for example, -50
 * sorts before -70.
 */
package wifi;

import android.content.Context;

import java.util.Comparator;

/**
 * Strongest signal first.
 */
public class WifiSignalComparator implements Comparator<WifiInfo> {
    public WifiSignalComparator(Context context) {
    }

    @Override
    public int compare(WifiInfo a, WifiInfo b) {
        return Integer.compare(b.rssi, a.rssi);
    }
}

package devices;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The hosts on the network, address to MAC, as the ARP table holds them once a scan has pinged
 * them.
 */
public class VendorRegistry {
    /** The ARP table that is read; the system property "arp.table" points a run at a file of its own. */
    public static String arpTable = System.getProperty("arp.table", "/proc/net/arp");
    public static final Map<String, String> devices = new LinkedHashMap<>();

    /** The hosts read from the ARP table, when not read already; incomplete entries are left out. */
    public static synchronized Map<String, String> getDeviceMap() {
        if (devices.isEmpty()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
                reader.readLine();
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] columns = line.trim().split("\\s+");
                    if (columns.length >= 4 && !columns[3].equals("00:00:00:00:00:00")) {
                        devices.put(columns[0], columns[3]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return devices;
    }
}

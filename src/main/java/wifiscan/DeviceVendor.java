/*
 * Pairs a manufacturer name with a device type; toString joins them as manufacturer-type.
 */
package wifiscan;

public class DeviceVendor {
    public String type;
    public String manufacturer;

    @Override
    public String toString() {
        return manufacturer + "-" + type;
    }
}

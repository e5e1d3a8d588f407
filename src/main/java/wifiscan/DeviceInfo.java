/*
 * Holds the IP, MAC and display name of one row in the device list.
 */
package wifiscan;

public class DeviceInfo {
    public String ip;
    public String mac;
    public String name;

    public DeviceInfo(String ip, String mac, String vendor, String os) {
        this.ip = ip;
        this.mac = mac;
        this.name = vendor;
    }
}

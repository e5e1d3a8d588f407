/*
 * Turns a dotted IPv4 address and netmask into a numeric address and the first and last host
 * addresses of that subnet, which IpScanner walks.
 */
package wifiscan;

public class IpRange {
    public long address;

    public long firstAddress;
    public long lastAddress;

    public IpRange(String ip, String netmask) throws Exception {
        if (ip == null) {
            throw new Exception("IP address can not be null");
        }
        String[] networkAddress = ip.split("\\.");
        long i = (Integer.parseInt(networkAddress[0]) * 16777216);
        long i2 = (Integer.parseInt(networkAddress[1]) * 65536);
        long j = (Integer.parseInt(networkAddress[2]) * 256);
        this.address = ((long) Integer.parseInt(networkAddress[3])) + (i2 + i + j);
        // The prefix length is the count of set bits of the mask, e.g. 255.255.254.0 gives 23.
        int cidr = 0;
        for (String intNetmask : netmask.split("\\.")) {
            cidr += Integer.bitCount(Integer.parseInt(intNetmask));
        }
        int hostBits = 32 - cidr;
        if (cidr < 31) {
            this.firstAddress = ((this.address >> hostBits) << hostBits) + 1;
            this.lastAddress = this.firstAddress | ((1 << hostBits) - 1);
            this.lastAddress--;
            return;
        }
        // For /31 and /32, every address in the block is kept; /32 gives the address itself as
        // both ends.
        this.firstAddress = this.address >> hostBits << hostBits;
        this.lastAddress = this.firstAddress | ((1 << hostBits) - 1);
    }
}

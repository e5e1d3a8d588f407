package provider;

import android.net.Uri;

public class UriConstants {
    /** The saved addresses (_id, ip, bits) that the subnet calculator can be handed. */
    public static final Uri DEFAULT_URI = Uri.parse("content://com.nt.wifisetting.routersetting.wifirouter/ips");
}

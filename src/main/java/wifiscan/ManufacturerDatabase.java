/*
 * Looks up a device manufacturer by the OUI prefix of a MAC address in the "manufacturer" table of
 * a SQLite database opened through DatabaseHelper, and returns the result as a DeviceVendor.
 */
package wifiscan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;

public class ManufacturerDatabase extends DatabaseHelper {

    public static final String [] columns = new String[] { "id", "name", "logo" };

    public ManufacturerDatabase(Context context) {
        super(context, "manfacturers.db", null, 1);
    }

    public DeviceVendor lookupVendor(String mac) {
        // Colons are removed and the first six hex digits upper-cased, e.g. "aa:bb:cc:11:22:33"
        // gives "AABBCC"; a null MAC or one under eight characters queries an empty OUI.
        String orgOUI = mac != null && mac.length() >= 8 ? mac.replace(":", "").substring(0, 6).toUpperCase() : "";
        SQLiteDatabase mDb = this.getReadableDatabase();
        Cursor oCursor = mDb.query("manufacturer", columns, " mac = ?", new String[]{orgOUI}, null, null, null, null);
        Integer id = -1;
        String name = "UNKNOWN";
        DeviceVendor vendor = new DeviceVendor();
        // Only the first matching row is used; with no match the name stays "UNKNOWN".
        if (oCursor != null && oCursor.getCount() > 0) {
            oCursor.moveToFirst();
            id = Integer.parseInt(oCursor.getString(0));
            name = oCursor.getString(1);
        }
        if (oCursor != null) {
            oCursor.close();
        }
        vendor.manufacturer = name;
        // The type is always "user", whatever the lookup found.
        vendor.type = "user";
        return vendor;
    }
}

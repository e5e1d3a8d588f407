/*
 * SQLiteOpenHelper for the manufacturer table: onCreate makes the table and inserts one row per
 * MANUFACTURERS pair. onUpgrade drops the table and runs onCreate again, so any version change
 * resets the table to the built-in list.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the manufacturer table: each maker under the first six hex digits (the OUI) of its MAC
 * addresses.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each pair holds the OUI prefix first and the maker name second; onCreate relies on that
     * order, binding index 1 as name and index 0 as mac.
     */
    public static final String[][] MANUFACTURERS = {
            {"000393", "Apple"},
            {"001B63", "Apple"},
            {"00000C", "Cisco Systems"},
            {"00095B", "Netgear"},
            {"001E58", "D-Link"},
            {"F4F26D", "TP-Link"},
            {"0012FB", "Samsung Electronics"},
            {"B827EB", "Raspberry Pi Foundation"},
            {"000C29", "VMware"},
            {"080027", "Oracle VirtualBox"},
    };

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE manufacturer (id INTEGER PRIMARY KEY, name TEXT, logo TEXT, mac TEXT)");
        for (String[] maker : MANUFACTURERS) {
            // Values go in as bound arguments, logo is stored empty and SQLite assigns the id.
            db.execSQL("INSERT INTO manufacturer (name, logo, mac) VALUES (?, '', ?)", new Object[]{maker[1], maker[0]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS manufacturer");
        onCreate(db);
    }
}

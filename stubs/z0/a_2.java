package z0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the support library's local broadcast manager (Google's Maven is not reached
 * here). a holds the application context, b the records of each receiver, c the records of each
 * action, d the queued broadcasts, and e the main-thread handler that delivers them on message 1.
 */
public class a_2 {

    /** A queued broadcast: a the intent, b the receiver records it goes to. */
    public static class b_2 {
        public final Intent a;
        public final ArrayList<c_2> b;

        public b_2(Intent intent, ArrayList<c_2> receivers) {
            a = intent;
            b = receivers;
        }
    }

    /** A registration: a the filter, b the receiver, c taken in the current match, d unregistered. */
    public static class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean c;
        public boolean d;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }

    public static a_2 instance;

    public final Context a;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    public final ArrayList<b_2> d = new ArrayList<>();
    public final Handler e;

    public a_2(Context context) {
        a = context;
        e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    deliver();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Registers the receiver for the filter's actions. */
    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (b) {
            c_2 record = new c_2(filter, receiver);
            ArrayList<c_2> records = b.get(receiver);
            if (records == null) {
                records = new ArrayList<>();
                b.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                ArrayList<c_2> entries = c.get(filter.getAction(i));
                if (entries == null) {
                    entries = new ArrayList<>();
                    c.put(filter.getAction(i), entries);
                }
                entries.add(record);
            }
        }
    }

    /** Unregisters the receiver from all its actions. */
    public void c(BroadcastReceiver receiver) {
        synchronized (b) {
            ArrayList<c_2> records = b.remove(receiver);
            if (records == null) {
                return;
            }
            for (c_2 record : records) {
                record.d = true;
                for (int i = 0; i < record.a.countActions(); i++) {
                    ArrayList<c_2> entries = c.get(record.a.getAction(i));
                    if (entries != null) {
                        entries.remove(record);
                        if (entries.isEmpty()) {
                            c.remove(record.a.getAction(i));
                        }
                    }
                }
            }
        }
    }

    void deliver() {
        while (true) {
            b_2[] broadcasts;
            synchronized (b) {
                if (d.isEmpty()) {
                    return;
                }
                broadcasts = d.toArray(new b_2[0]);
                d.clear();
            }
            for (b_2 broadcast : broadcasts) {
                for (c_2 record : broadcast.b) {
                    if (!record.d) {
                        record.b.onReceive(a, broadcast.a);
                    }
                }
            }
        }
    }
}

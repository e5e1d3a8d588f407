/*
 * Unlike the library, whose constructor is private and whose sendBroadcast fills the queue, this
 * stub makes every field and the constructor public and has no send method. So mPendingBroadcasts
 * holds only what callers add to it directly.
 */
package androidx.localbroadcastmanager.content;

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
 * here). It keeps the records of each receiver and of each action, queues the broadcasts, and
 * its main-thread handler delivers them on message MSG_EXEC_PENDING_BROADCASTS.
 */
public class LocalBroadcastManager {

    public static final int MSG_EXEC_PENDING_BROADCASTS = 1;

    /** A queued broadcast and the receiver records it goes to. */
    public static class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /** A registration: broadcasting while taken in the current match, dead once unregistered. */
    public static class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean broadcasting;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static LocalBroadcastManager instance;

    public final Context mAppContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    public final ArrayList<BroadcastRecord> mPendingBroadcasts = new ArrayList<>();
    public final Handler mHandler;

    public LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_EXEC_PENDING_BROADCASTS) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Registers the receiver for the filter's actions. */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> records = mReceivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>();
                mReceivers.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                ArrayList<ReceiverRecord> entries = mActions.get(filter.getAction(i));
                if (entries == null) {
                    entries = new ArrayList<>();
                    mActions.put(filter.getAction(i), entries);
                }
                entries.add(record);
            }
        }
    }

    /** Unregisters the receiver from all its actions. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            ArrayList<ReceiverRecord> records = mReceivers.remove(receiver);
            if (records == null) {
                return;
            }
            for (ReceiverRecord record : records) {
                record.dead = true;
                for (int i = 0; i < record.filter.countActions(); i++) {
                    ArrayList<ReceiverRecord> entries = mActions.get(record.filter.getAction(i));
                    if (entries != null) {
                        entries.remove(record);
                        if (entries.isEmpty()) {
                            mActions.remove(record.filter.getAction(i));
                        }
                    }
                }
            }
        }
    }

    void executePendingBroadcasts() {
        while (true) {
            BroadcastRecord[] broadcasts;
            synchronized (mReceivers) {
                if (mPendingBroadcasts.isEmpty()) {
                    return;
                }
                broadcasts = mPendingBroadcasts.toArray(new BroadcastRecord[0]);
                mPendingBroadcasts.clear();
            }
            for (BroadcastRecord broadcast : broadcasts) {
                for (ReceiverRecord record : broadcast.receivers) {
                    if (!record.dead) {
                        record.receiver.onReceive(mAppContext, broadcast.intent);
                    }
                }
            }
        }
    }
}

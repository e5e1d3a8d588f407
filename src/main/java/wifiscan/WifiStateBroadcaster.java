package wifiscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Set;

import utils.ViewUtils;

public class WifiStateBroadcaster extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Relays as action "wifi_state_changed" with the boolean "wifi_state_extra".
        Intent intent2 = new Intent("wifi_state_changed");
        boolean isWiFiEnabled = ViewUtils.isWifiEnabled(context);
        intent2.putExtra("wifi_state_extra", isWiFiEnabled);
        // local broadcast of intent2, dispatched directly on the broadcast manager's state
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        // Matching and queuing run under one lock on mReceivers.
        synchronized (broadcastManager.mReceivers) {
            ArrayList receivers = null;
            String action = intent2.getAction();
            String resolvedType = intent2.resolveTypeIfNeeded(broadcastManager.mAppContext.getContentResolver());
            Uri data = intent2.getData();
            String scheme = intent2.getScheme();
            Set<String> categories = intent2.getCategories();
            // Only records stored under this action are tested; no list means nothing is queued.
            ArrayList arrayList = broadcastManager.mActions.get(intent2.getAction());
            if (arrayList != null) {
                ArrayList arrayList2 = null;
                for (int i = 0; i < arrayList.size(); i++) {
                    LocalBroadcastManager.ReceiverRecord receiverRecord = (LocalBroadcastManager.ReceiverRecord) arrayList.get(i);
                    // broadcasting marks a record already taken in this pass, so a record listed
                    // twice is added once; a non-negative match result counts as a hit.
                    if (!receiverRecord.broadcasting) {
                        int match = receiverRecord.filter.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            arrayList2.add(receiverRecord);
                            receiverRecord.broadcasting = true;
                        }
                    }
                }
                receivers = arrayList2;
            }
            if (receivers != null) {
                // The broadcasting flags are cleared before queuing so the next dispatch starts
                // fresh.
                for (int i2 = 0; i2 < receivers.size(); i2++) {
                    ((LocalBroadcastManager.ReceiverRecord) receivers.get(i2)).broadcasting = false;
                }
                broadcastManager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(intent2, receivers));
                // The message is sent only when none is pending, so a burst of relays adds one
                // message.
                if (!broadcastManager.mHandler.hasMessages(LocalBroadcastManager.MSG_EXEC_PENDING_BROADCASTS)) {
                    broadcastManager.mHandler.sendEmptyMessage(LocalBroadcastManager.MSG_EXEC_PENDING_BROADCASTS);
                }
            }
        }
    }
}

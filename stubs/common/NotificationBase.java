package common;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's service (the push server is not rebuilt). A message comes in the
 * Intent that starts the service, as the extras "title", "message", "imageUrl" and "extras" (the
 * text of a JSON object), and is handed to onMessageReceived on the service's worker thread.
 */
public abstract class NotificationBase extends IntentService {

    public NotificationBase() {
        super("NotificationBase");
    }

    public abstract boolean onMessageReceived(NotificationMessage notification);

    @Override
    public void onHandleIntent(Intent intent) {
        NotificationData data = new NotificationData();
        data.title = intent.getStringExtra("title");
        data.message = intent.getStringExtra("message");
        data.imageUrl = intent.getStringExtra("imageUrl");
        try {
            String extras = intent.getStringExtra("extras");
            data.extras = new JSONObject(extras == null ? "{}" : extras);
        } catch (JSONException e) {
            data.extras = new JSONObject();
        }
        NotificationMessage message = new NotificationMessage();
        message.payload = data;
        onMessageReceived(message);
    }
}

package common;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's message payload (the push server is not rebuilt).
 */
public class NotificationData {
    public String title;
    public String message;
    public String imageUrl;
    public JSONObject extras;
}

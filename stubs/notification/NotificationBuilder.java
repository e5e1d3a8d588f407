package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support library's notification builder (Google's Maven is not reached here):
 * it collects the settings and hands them on to android.app.Notification.Builder.
 */
public class NotificationBuilder {

    /** A big-content style, turned into the framework's own when the notification is built. */
    public abstract static class Style {
        public abstract Notification.Style build();
    }

    public final Context context;
    public String channelId;
    public final Notification notification = new Notification();
    public Bitmap largeIcon;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Style style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts longer than 5120 characters are cut there, as the framework keeps no more. */
    public static CharSequence escape(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setSound(Uri sound) {
        notification.sound = sound;
    }

    public void setContentTitle(CharSequence title) {
        contentTitle = escape(title);
    }

    public void setContentText(CharSequence text) {
        contentText = escape(text);
    }

    public void setLights(int argb, int onMs, int offMs) {
        notification.ledARGB = argb;
        notification.ledOnMS = onMs;
        notification.ledOffMS = offMs;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setSound(notification.sound)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        if (style != null) {
            builder.setStyle(style.build());
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}

package notification;

import android.app.Notification;

/**
 * Stand-in for the support library's big-text style: hands on to Notification.BigTextStyle.
 */
public class TextStyle extends NotificationBuilder.Style {
    public CharSequence bigText;

    public void setBigText(CharSequence text) {
        bigText = NotificationBuilder.escape(text);
    }

    @Override
    public Notification.Style build() {
        return new Notification.BigTextStyle().bigText(bigText);
    }
}

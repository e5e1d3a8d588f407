package notification;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Stand-in for the support library's big-picture style: hands on to Notification.BigPictureStyle.
 */
public class PictureStyle extends NotificationBuilder.Style {
    public CharSequence summaryText;
    public boolean summaryTextSet;
    public Bitmap picture;

    @Override
    public Notification.Style build() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(picture);
        if (summaryTextSet) {
            style.setSummaryText(summaryText);
        }
        return style;
    }
}

/*
 * Feeds a push message intent into `NotificationExtenderExample` and inspects the last
 * notification posted to the shadow NotificationManager. The message carries a title, a message,
 * an imageUrl and an extras JSON. The helpers read the intent saved inside the notification's
 * content PendingIntent, which is what a tap would start. One test serves a real PNG from
 * `TestSupport.serveImage`, so the picture style is used. The other uses an empty URL and an
 * unreachable loopback port, so the text style is used.
 */
package com.nt.wifisetting.routersetting.wifirouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Notification.NotificationExtenderExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** Hands the message to the service as the push SDK does, and returns the notification it posted last. */
    static Notification receive(String imageUrl, String extras) {
        Intent message = new Intent().putExtra("title", "Faster Wi-Fi").putExtra("message", "Move the router up")
                .putExtra("imageUrl", imageUrl).putExtra("extras", extras);
        // onHandleIntent is called directly on the created service, so the work runs on the test
        // thread and the notification is posted before the next line reads it.
        Robolectric.buildService(NotificationExtenderExample.class, message).create().get().onHandleIntent(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The last element is the most recent post; with nothing posted, get(-1) throws.
        return posted.get(posted.size() - 1);
    }

    static Intent tap(Notification notification) {
        // Recovers the intent wrapped by the PendingIntent, so tests can check what a tap would
        // open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageWithAnImagePostsABigPictureThatOpensTheSplashWithItsLink() throws Exception {
        // Any path under the served base URL returns the PNG. The extras' external_link and type
        // are expected on the tap intent as NotiUrl and NotiType.
        Notification notification = receive(TestSupport.serveImage() + "/tip.png", "{\"external_link\":\"https://example.org/tip\",\"type\":\"url\"}");
        assertEquals("status_app", notification.getChannelId());
        assertEquals("Faster Wi-Fi", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(SplashActivity.class.getName(), tap(notification).getComponent().getClassName());
        assertEquals("https://example.org/tip", tap(notification).getStringExtra("NotiUrl"));
        assertEquals("url", tap(notification).getStringExtra("NotiType"));
    }

    @Test
    public void withoutADownloadableImageTheMessageIsBigTextAndAMissingLinkStillPosts() {
        // Neither an empty URL nor a closed loopback port yields an image, so the big-text style
        // holds the message. Extras without external_link leave NotiUrl absent but still post.
        for (String imageUrl : new String[]{"", "http://127.0.0.1:9/none.png"}) {
            Notification notification = receive(imageUrl, "{\"type\":\"url\"}");
            assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals("Move the router up", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            assertNull(tap(notification).getStringExtra("NotiUrl"));
        }
    }
}

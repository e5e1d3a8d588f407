/*
 * Turns an incoming push message into a system notification. onMessageReceived copies title,
 * message and image URL from the payload into fields, reads the optional link and type extras,
 * registers a high-importance channel, and wraps an Intent for SplashActivity carrying those
 * extras in a PendingIntent. It then downloads the image on the calling thread, picks a
 * big-picture style when a bitmap was decoded and a big-text style otherwise, and posts under a
 * random id.
 */
package com.nt.wifisetting.routersetting.wifirouter.SplashExit.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import com.nt.wifisetting.routersetting.wifirouter.R;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;

import common.NotificationBase;
import common.NotificationData;
import common.NotificationMessage;

public class NotificationExtenderExample extends NotificationBase {

    /**
     * The same value names the channel registered below and the channel the builder targets, so
     * the two stay in step.
     */
    public String channelId = "status_app";

    public NotificationManager notificationManager;
    public String titleText, messageText, imageUrl,externalLink,notificationType="";

    @Override
    public boolean onMessageReceived(NotificationMessage notification) {
        NotificationData data = notification.payload;

        titleText = data.title;
        messageText = data.message;
        imageUrl = data.imageUrl;

        // Any exception while reading the link is swallowed and leaves externalLink null rather
        // than stopping the notification.
        try {
            externalLink = data.extras.getString("external_link");
        } catch (Exception e) {
            e.printStackTrace();
            externalLink = null;
        }

        // On JSONException the type becomes an empty string, so the null check below skips the
        // extra only when getString itself returns null.
        try {
            notificationType = notification.payload.extras.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            notificationType = "";
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getBaseContext(), SplashActivity.class);

        // externalLink is null when the message has no link.
        intent.putExtra("NotiUrl", externalLink);

        if (notificationType != null)
            intent.putExtra("NotiType", notificationType);

        String channelName = getResources().getString(R.string.app_name);
        // This runs on every message; NotificationManager accepts an id that is already
        // registered, so repeated calls do not create duplicate channels.
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(mChannel);

        // The request code falls in 1000..9998, because nextInt(8999) gives 0..8998 and 1000 is
        // added. FLAG_UPDATE_CURRENT puts this intent's extras into any matching pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(9999 - 1000) + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification.Builder builder = new Notification.Builder(this, channelId);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setContentTitle(titleText);
        builder.setContentText(messageText);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLights(Color.RED, 800, 800);

        Bitmap image = null;
        // The image is fetched synchronously. A null or malformed URL, a network error or an
        // undecodable stream lands in the empty catch and leaves image null.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                image = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
        }

        // Whenever no usable bitmap exists this falls back to expandable text, so a bad image URL
        // still produces a notification.
        if (imageUrl == null || imageUrl.isEmpty() || image == null) {
            Notification.BigTextStyle textStyle = new Notification.BigTextStyle();
            textStyle.bigText(messageText);
            builder.setStyle(textStyle);

        }
        else {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
            bigPictureStyle.setSummaryText(messageText);
            bigPictureStyle.bigPicture(image);

            builder.setStyle(bigPictureStyle);
            builder.setLargeIcon(image);
        }

        // The notification id uses the same 1000..9998 range, so each post normally adds a new
        // notification instead of replacing the last one.
        int randomNumber = new Random().nextInt(9999 - 1000) + 1000;

        builder.setContentIntent(pendingIntent);
        notificationManager.notify(randomNumber, builder.build());
        return true;
    }
}

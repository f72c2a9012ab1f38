/*
 * Turns incoming push messages into notifications and, for some types, history rows.
 * onMessageReceived logs an analytics event and makes sure the shared channel exists on Android O
 * and later. It then branches on the "type" data key: "app" parses channel details from the JSON
 * "message", saves a row and opens VideoActivity; "browser" saves a row and opens the link; "sms"
 * only notifies and opens SplashActivity. The parsed channel fields are instance state that
 * saveToDatabase reads, so parsing has to come before saving.
 */
package com.ixdavan.fifa2018.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixdavan.fifa2018.App;
import com.ixdavan.fifa2018.R;
import com.ixdavan.fifa2018.SplashActivity;
import com.ixdavan.fifa2018.VideoActivity;
import com.ixdavan.fifa2018.data.DatabaseHandler;
import com.ixdavan.fifa2018.models.History;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Fetched again on each message before setupChannels runs, because that method reads this
     * field and creates no channel while it is null.
     */
    NotificationManager notificationManager;
    /**
     * Every notification is built on this channel id, and on Android O and later a notification
     * whose channel was never created is not shown, which is why setupChannels runs first.
     */
    static String ADMIN_CHANNEL_ID = "Admin";
    /**
     * Filled from the "app" payload and read later by saveToDatabase; a failed parse leaves them
     * empty.
     */
    private String channelId = "";
    private String channelTitle = "";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Logged before the type check, so messages of an unmatched type are counted too.
        Answers.getInstance().logCustom(new CustomEvent(remoteMessage.getData().get("title")));

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels();
        }
        Random random=new Random();
        // Gives a notification id from 0 to 59999, so notifications usually do not replace each
        // other, while two messages drawing the same number share one slot.
        int rand=random.nextInt(60000);

        Intent intent;
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A missing or unmatched type posts nothing and saves nothing.
        if ("app".equals(remoteMessage.getData().get("type"))) {
            // Without a "message" value the app type does nothing at all, not even a history row.
            if(remoteMessage.getData().get("message") !=null) {
                // Reset before parsing so a failed parse cannot leave the previous message's
                // channel values in place.
                channelId = "";
                channelTitle = "";
                try {
                    JSONObject jsonObject = new JSONObject(remoteMessage.getData().get("message"));
                    channelId = jsonObject.getString("channelId");
                    channelTitle = jsonObject.getString("channelTitle");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the parse because it reads channelTitle for app-type rows.
                saveToDatabase(remoteMessage);
                intent = new Intent(this, VideoActivity.class);
                intent.putExtra("id", remoteMessage.getData().get("link"));
                intent.putExtra("category", "Sports");
                intent.putExtra("from", "notification");
                // Thumbnail URL built from the link value, in the same form that saveToDatabase
                // stores.
                intent.putExtra("image", "https://img.youtube.com/vi/"+remoteMessage.getData().get("link")+"/default.jpg");
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_menu_send)
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setAutoCancel(true)
                        .setSound(alarmSound);
                // The notification id as request code gives each notification its own PendingIntent,
                // so tapping an older one opens its own extras.
                PendingIntent contentIntent = PendingIntent.getActivity(this, rand, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setContentIntent(contentIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(rand /* ID of notification */, notificationBuilder.build());
            }

        } else if ("browser".equals(remoteMessage.getData().get("type"))) {

            // Browser messages are saved before notifying, whereas the sms branch below saves
            // nothing.
            saveToDatabase(remoteMessage);

            Intent LinkIntent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW with the parsed link lets the system pick whichever app handles that
            // URI.
            LinkIntent.setData(Uri.parse(remoteMessage.getData().get("link")));

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_menu_send)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentText(remoteMessage.getData().get("message"))
                    .setAutoCancel(true)
                    .setSound(alarmSound);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, LinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(rand , notificationBuilder.build());
        }
        else if ("sms".equals(remoteMessage.getData().get("type")))
        {
            // Opens the splash screen with no extras, so the message text appears only in the
            // notification.
            Intent LinkIntent = new Intent(App.getContext(), SplashActivity.class);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_menu_send)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentText(remoteMessage.getData().get("message"))
                    .setAutoCancel(true)
                    .setSound(alarmSound);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, LinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(rand , notificationBuilder.build());
        }
    }

    /**
     * Writes one History row holding a fixed first argument of 1, the link, a thumbnail URL built
     * from the link, a fourth value that depends on the type, the title and the type. It is only
     * reached with type "app" or "browser", so the type lookup here is never null.
     */
    private void saveToDatabase(RemoteMessage remoteMessage) {
        DatabaseHandler db = new DatabaseHandler(App.getContext());
        // For the app type the fourth value is the parsed channelTitle, which is empty if parsing
        // failed; otherwise it is the raw message text.
        if (remoteMessage.getData().get("type").equals("app")) {

            db.addHistory(new History(1, remoteMessage.getData().get("link"), "https://img.youtube.com/vi/" + remoteMessage.getData().get("link") + "/default.jpg", channelTitle, remoteMessage.getData().get("title"), remoteMessage.getData().get("type")));

        } else  {

            db.addHistory(new History(1, remoteMessage.getData().get("link"), "https://img.youtube.com/vi/" + remoteMessage.getData().get("link") + "/default.jpg", remoteMessage.getData().get("message"), remoteMessage.getData().get("title"), remoteMessage.getData().get("type")));
        }
    }
    /**
     * Only called behind the SDK check in onMessageReceived.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels() {
        CharSequence adminChannelName = "Kestrelworks";
        String adminChannelDescription = "Kestrelworks";

        NotificationChannel adminChannel;
        // Creating a channel whose id already exists only updates its name and description, so
        // running this on every message keeps the first importance, light and vibration settings.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        // With no manager no channel is created, and notifications on Android O and later then
        // have no channel to post to.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}

/*
 * Sends data messages to the app's push service and checks three things: the notification it
 * posts, where a tap leads, and what lands in the history table. An app push needs a message. Its
 * JSON supplies the channel title stored as the description, and text that is not JSON leaves the
 * description empty. A browser push opens its link, an sms push opens the splash and is not
 * stored, and a push without a type posts nothing.
 */
package com.ixdavan.fifa2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixdavan.fifa2018.data.DatabaseHandler;
import com.ixdavan.fifa2018.models.History;
import com.ixdavan.fifa2018.notification.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTest extends AppTestCase {

    /**
     * Builds the data map of a push. A null message leaves the key out entirely, which the service
     * treats differently from a message that is not JSON.
     */
    static Map<String, String> message(String type, String title, String link, String message) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("link", link);
        if (message != null) {
            data.put("message", message);
        }
        return data;
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The one notification posted since the last call. */
    private static Notification posted() {
        // Asserting exactly one notification and then cancelling all of them lets each push be
        // checked on its own on the next call.
        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        return notifications.get(0);
    }

    private static Intent tapTarget(Notification notification) {
        // The shadow keeps the intent the PendingIntent was made from, which is what a tap opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static List<History> history() {
        return new DatabaseHandler(context()).getAllHistory();
    }

    @Test
    public void anAppPushNotifiesWithTheVideoAndKeepsIt() throws Exception {
        push(message("app", "Goal of the day", "vid1", "{\"channelId\":\"c1\",\"channelTitle\":\"FIFA TV\"}"));

        Notification notification = posted();
        assertEquals("Goal of the day", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = tapTarget(notification);
        assertEquals(VideoActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("vid1", tap.getStringExtra("id"));
        // The thumbnail address is built from the video id.
        assertEquals("https://img.youtube.com/vi/vid1/default.jpg", tap.getStringExtra("image"));
        History saved = history().get(0);
        assertEquals("vid1 FIFA TV Goal of the day app", saved.getVideoId() + " " + saved.getDescription() + " " + saved.getTitle() + " " + saved.getType());

        push(message("app", "Save of the day", "vid2", "{\"channelId\":\"c1\",\"channelTitle\":\"FIFA TV\"}"));
        assertEquals("vid2", tapTarget(posted()).getStringExtra("id"));
        // The first notification still targets vid1, so the second push's intent did not replace
        // its extras.
        assertEquals("vid1", tapTarget(notification).getStringExtra("id"));
    }

    @Test
    public void aBrowserPushOpensItsLinkAndAnSmsPushOpensTheApp() throws Exception {
        push(message("browser", "Match report", "https://example.org/report", "Read the report"));
        Intent browser = tapTarget(posted());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/report"), browser.getData());

        push(message("sms", "Kickoff soon", "", "Russia play at 18:00"));
        Notification sms = posted();
        assertEquals("Russia play at 18:00", sms.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), tapTarget(sms).getComponent().getClassName());
        // Only the browser push is stored; the sms push adds no row.
        assertEquals(1, history().size());
        assertEquals("Read the report", history().get(0).getDescription());
    }

    @Test
    public void aPushNeedsATypeAndAnAppPushAMessageButNotAJsonOne() throws Exception {
        Map<String, String> untyped = message("app", "Goal of the day", "vid1", "Watch it");
        untyped.remove("type");
        // Neither an untyped push nor an app push without a message may notify or store anything.
        push(untyped);
        push(message("app", "Goal of the day", "vid1", null));
        assertTrue(notifications().isEmpty());
        assertTrue(history().isEmpty());

        push(message("app", "Goal of the day", "vid1", "not json"));
        posted();
        // Plain text where JSON is expected still notifies and stores a row, with an empty
        // description.
        assertEquals("", history().get(0).getDescription());
    }

    @Test
    public void aTokenRefreshLogsTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);

        // On a refresh, the instance-ID service logs the current token under its tag.
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(), ShadowLog.getLogsForTag("MyFirebaseIDService").get(0).msg);
    }
}

package com.ixdavan.fifa2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app in its host here (see README): hands it a push when -Dpush.KEY=VALUE properties
 * are given, starts it from the launcher, picks the options-menu entries -Dentry, comma-separated
 * (Groups when not given), and prints the rows that the list shows. Not one of the tests: run it by name.
 */
public class Start extends AppTestCase {

    @Test
    public void start() throws Exception {
        Map<String, String> data = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("push.")) {
                // -Dpush.title=Goal gives the data entry title=Goal.
                data.put(name.substring("push.".length()), System.getProperty(name));
            }
        }
        // Without push.* properties no push is handed over.
        if (!data.isEmpty()) {
            push(data);
            NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
            // Lists every notification posted so far; one without a title prints null.
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            }
        }
        MainActivity main = startApp();
        String entries = System.getProperty("entry", "Groups");
        // -Dentry=Groups,Teams chooses Groups, then Teams; names pass on exactly as written, so
        // spaces after commas stay.
        for (String entry : entries.split(",")) {
            choose(main, entry);
        }
        System.out.println(main.getTitle() + ": " + entries);
        for (View row : rows(main)) {
            System.out.println("  " + texts(row));
        }
    }
}

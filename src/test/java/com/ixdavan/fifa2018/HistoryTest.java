/*
 * Checks the History list end to end. Two pushes go through the real push service, the app is
 * started from the launcher, and rows are read and clicked as a user would. The link row shows no
 * thumbnail and opens in a browser, while the video row opens the embedded player. Each row's menu
 * shares or deletes the entry.
 */
package com.ixdavan.fifa2018;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdavan.fifa2018.data.DatabaseHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class HistoryTest extends AppTestCase {

    /** Pushes a video and then a link, starts the app and opens its History. */
    private static MainActivity history() throws Exception {
        // Pushed in this order so that the link gets the higher id and is listed first.
        push(PushTest.message("app", "Goal of the day", "vid1", "{\"channelId\":\"c1\",\"channelTitle\":\"FIFA TV\"}"));
        push(PushTest.message("browser", "Match report", "https://example.org/report", "Read the report"));
        MainActivity main = startApp();
        choose(main, "History");
        return main;
    }

    /** Opens the row's options and picks the given entry (0 Delete, 1 Share). */
    private static void option(View row, int position) {
        row.findViewById(R.id.textViewOptions).performClick();
        // The options appear in a popup window outside the row, so it is fetched as the app's
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(null, position, position);
    }

    @Test
    public void theHistoryListsPushesNewestFirstAndOpensThem() throws Exception {
        MainActivity main = history();
        List<View> rows = rows(main);

        assertEquals(2, rows.size());
        assertEquals("Match report  Read the report  ⋮", texts(rows.get(0)));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.video_image).getVisibility());
        assertEquals("Goal of the day  FIFA TV  ⋮", texts(rows.get(1)));

        rows.get(0).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/report"), browser.getData());
        rows.get(1).performClick();
        VideoActivity video = open(nextStarted());
        assertEquals("https://www.youtube.com/embed/vid1", shadowOf(webView(video)).getLastLoadedUrl());
    }

    @Test
    public void anEntryIsSharedAndDeleted() throws Exception {
        MainActivity main = history();
        List<View> rows = rows(main);

        option(rows.get(0), 1);
        // Share wraps its text in a chooser, so the text sits in the EXTRA_INTENT of the started
        // intent. A link is shared as it is, while a video is shared as a watch address built from
        // its id.
        assertEquals("https://example.org/report", nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        option(rows.get(1), 1);
        assertEquals("www.youtube.com/watch?v=vid1", nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Deleting the older video row must update both the visible list and the table.
        option(rows.get(1), 0);
        assertEquals(1, rows(main).size());
        assertEquals("Match report  Read the report  ⋮", texts(rows(main).get(0)));
        assertEquals(1, new DatabaseHandler(main).getAllHistory().size());
    }
}

/*
 * Drives the main screen through its options menu and checks what each list shows against the
 * bundled schedule. Flags are checked by reading the request Picasso holds for each image view.
 * Group matches must come in kickoff order and open YouTube searches. A knockout round shows its
 * stadium and dividers in schedule mode, and its score and outcome once Results is toggled.
 */
package com.ixdavan.fifa2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

public class MainActivityTest extends AppTestCase {

    /**
     * Common prefix of every flag URL in the schedule; the tests append the country's file name.
     */
    private static final String FLAGS = "https://flagcdn.com/w80/";

    /** The flag that the row's image view asked Picasso for. */
    private static Uri requested(View row, int imageViewId) {
        // Picasso keeps a pending action per target view in its private targetToAction map. That
        // action's request holds the URI that was asked for, and both are read by reflection.
        Map<Object, Object> requests = ReflectionHelpers.getField(Picasso.get(), "targetToAction");
        Request request = ReflectionHelpers.getField(requests.get(row.findViewById(imageViewId)), "request");
        return request.uri;
    }

    private static String score(View row) {
        return text(row, R.id.text_view_home_team) + " " + text(row, R.id.text_view_goal) + " " + text(row, R.id.text_view_away_team);
    }

    @Test
    public void theLauncherOpensTheGroupsWithTheirFourFlags() throws Exception {
        List<View> rows = rows(startApp());

        // Eight cards, A to H. Group A's flags follow the order tournamentGroups collects them in:
        // the opening match's two teams first, then the next match's two.
        assertEquals(8, rows.size());
        for (int i = 0; i < 8; i++) {
            assertEquals("Group " + (char) ('A' + i), text(rows.get(i), R.id.text_view_group_name));
        }
        View groupA = rows.get(0);
        assertEquals(Uri.parse(FLAGS + "ru.png"), requested(groupA, R.id.imageView_one));
        assertEquals(Uri.parse(FLAGS + "sa.png"), requested(groupA, R.id.imageView_two));
        assertEquals(Uri.parse(FLAGS + "eg.png"), requested(groupA, R.id.imageView_three));
        assertEquals(Uri.parse(FLAGS + "uy.png"), requested(groupA, R.id.imageView_four));
    }

    @Test
    public void groupMatchesComeInKickoffOrderWithTheirTeamsNamed() throws Exception {
        MainActivity main = startApp();
        choose(main, "Group Matches");
        List<View> rows = rows(main);

        // All eight groups' matches merged into one list. The loop below checks that the date
        // texts never decrease.
        assertEquals(48, rows.size());
        View first = rows.get(0);
        assertEquals("Russia 5 - 0 Saudi Arabia", score(first));
        assertEquals("Group A 2018-06-14 18:00:00", text(first, R.id.text_view_group) + " " + text(first, R.id.text_view_date));
        assertEquals(Uri.parse(FLAGS + "sa.png"), requested(first, R.id.image_view_away_team));
        // Group B's first match kicks off before Group A's third.
        assertEquals("Morocco Group B", text(rows.get(2), R.id.text_view_home_team) + " " + text(rows.get(2), R.id.text_view_group));
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(text(rows.get(i - 1), R.id.text_view_date).compareTo(text(rows.get(i), R.id.text_view_date)) <= 0);
        }
    }

    @Test
    public void aMatchItsTeamNamesAndFlagsOpenTheirVideoSearch() throws Exception {
        MainActivity main = startApp();
        choose(main, "Group Matches");
        View first = rows(main).get(0);

        // Tapping the row searches for both teams, while tapping a team name or flag searches for
        // that team alone. The keyword is URL-encoded, with %20 for each space.
        first.performClick();
        VideoListActivity videos = open(nextStarted());
        assertEquals("Russia VS Saudi Arabia Football Matches", videos.getTitle());
        assertEquals("https://www.youtube.com/results?search_query=Russia%20VS%20Saudi%20Arabia%20Football%20Matches", shadowOf(webView(videos)).getLastLoadedUrl());
        first.findViewById(R.id.text_view_home_team).performClick();
        assertEquals("Russia Football Matches", nextStarted().getStringExtra("keyword"));
        first.findViewById(R.id.image_view_away_team).performClick();
        assertEquals("Saudi Arabia Football Matches", nextStarted().getStringExtra("keyword"));
    }

    @Test
    public void aKnockoutRoundShowsItsScheduleOrItsResults() throws Exception {
        MainActivity main = startApp();
        choose(main, "Quarter Finals");
        List<View> rows = rows(main);

        assertEquals(4, rows.size());
        assertEquals("Uruguay 2018-07-06 17:00:00 Nizhny Novgorod Stadium, Nizhny Novgorod", text(rows.get(0), R.id.text_view_home_team) + " " + text(rows.get(0), R.id.text_view_date) + " " + text(rows.get(0), R.id.text_view_stadium));
        // The first row shows its divider and the last of the four hides it.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.divider_view).getVisibility());
        assertEquals(View.GONE, rows.get(3).findViewById(R.id.divider_view).getVisibility());

        // Results switches the same round to the match card, which adds the round name, score and
        // outcome. The current list is rebuilt without choosing the round again.
        choose(main, "Results");
        View first = rows(main).get(0);
        assertEquals("Quarter Finals", text(first, R.id.text_view_round));
        assertEquals("Uruguay 0 - 2 France", score(first));
        assertEquals("France won", text(first, R.id.text_view_result_desc));
        assertEquals(Uri.parse(FLAGS + "fr.png"), requested(first, R.id.image_view_away_team));
    }
}

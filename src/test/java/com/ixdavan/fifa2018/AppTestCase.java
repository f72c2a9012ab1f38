package com.ixdavan.fifa2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Does the host's part that Robolectric leaves out (Picasso's provider), and drives the app as a
 * user does: from the launcher, through the options menu, reading the rows that the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void createProviders() {
        // Picasso.get() takes its context from this provider, so the provider must exist before
        // any row loads a flag.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void resetPicasso() {
        // Picasso keeps one static instance across tests. Clearing it makes the next test build
        // its own.
        Picasso picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        // The default instance refuses shutdown while it is the singleton.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        if (picasso != null) {
            // Only after the field is cleared will shutdown() accept the instance and stop its
            // threads.
            picasso.shutdown();
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity as Android does and follows the splash into the main screen. */
    static MainActivity startApp() throws Exception {
        // Goes through the manifest's launcher entry, so a change of launcher activity shows up
        // here.
        open(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
        // The splash only starts MainActivity; the intent it started is taken and built.
        return open(nextStarted());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class is read from the intent's component, so only explicit intents work
        // here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextStarted() {
        // Each call takes one started intent off the queue; it returns null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands a push to the service that the manifest registers for Firebase messages. */
    @SuppressWarnings("unchecked")
    static void push(Map<String, String> data) throws Exception {
        // The service is found by the messaging action, so the test does not depend on its class
        // name.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName());
        String service = context().getPackageManager().resolveService(intent, 0).serviceInfo.name;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // Each data entry goes in as a string extra of the intent.
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // No start flags, start id 1.
        Robolectric.buildService((Class<android.app.Service>) Class.forName(service), intent).create().startCommand(0, 1);
    }

    /** Picks an entry of the main screen's options menu by its title. */
    static void choose(MainActivity main, String title) {
        // The PopupMenu only supplies a real Menu to inflate into; it is never shown.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.recycler_view)).getMenu();
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Titles must match exactly, so a renamed menu entry fails here.
            if (item.getTitle().toString().equals(title)) {
                main.onOptionsItemSelected(item);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Lays the list out tall enough for every row and returns the rows. */
    static List<View> rows(MainActivity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // 20000 pixels tall, so even all 48 group matches are laid out. RecyclerView creates rows
        // only for the visible area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts that a row shows, in layout order. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // Hidden groups add nothing. A TextView, though, is read above whatever its own
        // visibility.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    // Texts are joined by two spaces, for example "Match report  Read the report
                    // ⋮".
                    texts.append(texts.length() == 0 ? "" : "  ").append(text);
                }
            }
        }
        return texts.toString();
    }
}

/*
 * Stand-in for Crashlytics Answers (analytics), which no registry reachable here serves: a custom
 * event is written to the log instead of being sent.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom event: " + event.getName());
    }
}

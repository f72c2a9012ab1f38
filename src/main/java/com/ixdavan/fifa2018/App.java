package com.ixdavan.fifa2018;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none of its own, such as the push service.
 */
public class App extends Application {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

package com.ixdavan.fifa2018;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher, and the tap target of an "sms" push: it opens the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here means Back from the main screen leaves the app instead of returning to
        // this screen.
        finish();
    }
}

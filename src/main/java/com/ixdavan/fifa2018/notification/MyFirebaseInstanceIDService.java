package com.ixdavan.fifa2018.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Called when the InstanceID token is updated; logs the new token.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Tag used for the log line written on every token refresh.
     */
    private static final String TAG = "MyFirebaseIDService";

    @Override
    public void onTokenRefresh() {
        // The token is only logged at error level here; nothing else receives or stores it.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token: " + refreshedToken);
    }
}

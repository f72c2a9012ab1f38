/*
 * Stand-in for Firebase's FirebaseInstanceId: there is no messaging server here, so the token is made
 * once at random and kept for the life of the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Never null here, unlike Firebase, whose token may be null before one exists.
     */
    public String getToken() {
        return token;
    }
}

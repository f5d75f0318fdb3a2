/*
 * Stand-in for Firebase's FirebaseInstanceId, which needs Google's servers. It makes this
 * installation's id once, at random, and hands the same one out for as long as the app runs.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}

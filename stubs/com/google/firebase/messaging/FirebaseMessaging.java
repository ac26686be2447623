/* Stand-in for the push library's client; the push server is not rebuilt: the token is one of its own making, random for each process. */
package com.google.firebase.messaging;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Executor fileIoExecutor = Executors.newSingleThreadExecutor();
    private String token;

    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized String blockingGetToken() {
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return token;
    }
}

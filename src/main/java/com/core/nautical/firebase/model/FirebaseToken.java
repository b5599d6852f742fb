/*
 * Mutable holder pairing a user id with a token string; the constructor sets both, and each getter
 * and setter reads or replaces one field with no checks.
 */
package com.core.nautical.firebase.model;

public class FirebaseToken {
    private String userId;
    private String firebaseToken;

    public FirebaseToken(String userId, String firebaseToken) {
        this.userId = userId;
        this.firebaseToken = firebaseToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

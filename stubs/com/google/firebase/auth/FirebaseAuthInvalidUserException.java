// Stand-in for Firebase Auth (com.google.firebase.auth): unknown or deleted account.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) { super(errorCode, detailMessage); }
}

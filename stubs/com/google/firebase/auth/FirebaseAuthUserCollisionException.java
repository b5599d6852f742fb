// Stand-in for Firebase Auth (com.google.firebase.auth): the email already has an account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private final String email;

    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage, String email) {
        super(errorCode, detailMessage);
        this.email = email;
    }

    public String getEmail() { return email; }

    public AuthCredential getUpdatedCredential() { return null; }
}

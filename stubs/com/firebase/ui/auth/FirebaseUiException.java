// Stand-in for FirebaseUI Auth (com.firebase.ui.auth): FirebaseUiException.
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code, String message) {
        super(message);
        errorCode = code;
    }

    public int getErrorCode() { return errorCode; }
}

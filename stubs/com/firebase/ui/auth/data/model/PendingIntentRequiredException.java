// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.data.model): PendingIntentRequiredException.
package com.firebase.ui.auth.data.model;

import android.app.PendingIntent;

import com.firebase.ui.auth.FirebaseUiException;

public class PendingIntentRequiredException extends FirebaseUiException {
    private final PendingIntent pendingIntent;
    private final int requestCode;

    public PendingIntentRequiredException(PendingIntent pendingIntent, int requestCode) {
        super(0, "Pending intent required");
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }

    public PendingIntent getPendingIntent() { return pendingIntent; }
    public int getRequestCode() { return requestCode; }
}

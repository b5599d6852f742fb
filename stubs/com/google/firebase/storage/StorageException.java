// Stand-in for Firebase Storage (com.google.firebase.storage): StorageException.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000, ERROR_OBJECT_NOT_FOUND = -13010;
    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message);
        this.errorCode = errorCode;
        if (cause != null) initCause(cause);
    }

    /**
     * Firebase's getHttpResultCode and getIsRecoverableException have no counterpart here.
     */
    public int getErrorCode() { return errorCode; }
}

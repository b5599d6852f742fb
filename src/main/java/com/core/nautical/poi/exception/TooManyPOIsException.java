/*
 * Signals the too-many-POIs condition, and recognises it either as this exception or as a
 * DatabaseException whose message contains this class's canonical name.
 */
package com.core.nautical.poi.exception;

import com.google.firebase.database.DatabaseException;

public class TooManyPOIsException extends RuntimeException {
    public TooManyPOIsException() {
        super("Too many POIs exception");
    }

    public static boolean isTooManyPOIsError(Object error) {
        if (error instanceof TooManyPOIsException) {
            return true;
        } else {
            return error instanceof DatabaseException && ((DatabaseException)error).getMessage().contains(TooManyPOIsException.class.getCanonicalName());
        }
    }
}

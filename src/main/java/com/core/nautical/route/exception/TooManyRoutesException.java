/*
 * Defines an unchecked error for going over a route limit. A helper recognises the error either as
 * itself or as a Firebase DatabaseException whose message holds this class's canonical name.
 */
package com.core.nautical.route.exception;

import com.google.firebase.database.DatabaseException;

public class TooManyRoutesException extends RuntimeException {
    public TooManyRoutesException(int maxRoutes) {
        super("Too many routes exception! Only " + maxRoutes + " allowed");
    }

    public static boolean isTooManyRoutesException (Object exceptionObject) {
        if (exceptionObject instanceof TooManyRoutesException) {
            return true;

        } else if (exceptionObject instanceof DatabaseException) {
            DatabaseException databaseException = (DatabaseException) exceptionObject;
            // This is a substring match, so any database message that contains the full class name
            // counts as this error.
            return databaseException.getMessage().contains(TooManyRoutesException.class.getCanonicalName());
        }

        return false;
    }
}

/*
 * Defines an unchecked error for going over a plotter limit. A helper recognises the error either
 * as itself or as a Firebase DatabaseException whose message holds this class's canonical name.
 */
package com.core.nautical.route.exception;

import com.google.firebase.database.DatabaseException;

public class TooManyPlottersException extends RuntimeException {
    public TooManyPlottersException(int maxPlotters) {
        super("Too many plotters exception! Only " + maxPlotters + " allowed");
    }

    public static boolean isTooManyPlottersException (Object exceptionObject) {
        if (exceptionObject instanceof TooManyPlottersException) {
            return true;

        } else if (exceptionObject instanceof DatabaseException) {
            DatabaseException databaseException = (DatabaseException) exceptionObject;
            // This is a substring match, so any database message that contains the full class name
            // counts as this error.
            return databaseException.getMessage().contains(TooManyPlottersException.class.getCanonicalName());
        }

        return false;
    }
}

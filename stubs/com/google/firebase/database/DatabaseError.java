// Stand-in for Firebase Realtime Database (com.google.firebase.database): DatabaseError.
package com.google.firebase.database;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DatabaseError {
    public static final int USER_CODE_EXCEPTION = -11;
    private final int code;
    private final String message;

    private DatabaseError(int code, String message) { this.code = code; this.message = message; }

    public static DatabaseError fromException(Throwable e) {
        StringWriter w = new StringWriter();
        e.printStackTrace(new PrintWriter(w));
        return new DatabaseError(USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n" + w);
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DatabaseException toException() { return new DatabaseException("Firebase Database error: " + message); }
    @Override public String toString() { return "DatabaseError: " + message; }
}

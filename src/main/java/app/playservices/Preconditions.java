/*
 * Returns a non-null reference unchanged and throws a NullPointerException for null. The message
 * is passed through String.format with args unless the args array itself is null. With no extra
 * arguments, varargs supplies an empty array, so formatting still runs.
 */
package app.playservices;

import androidx.annotation.NonNull;

public final class Preconditions {
    @NonNull
    public static <T> T checkNotNull(T reference, @NonNull String message, Object... args) {
        if(reference == null) {
            if(args == null) {
                throw new NullPointerException(message);
            }
            throw new NullPointerException(String.format(message, args));
        }
        return reference;
    }
}

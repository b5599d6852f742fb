package app.auth;

import fl.c_2;

/**
 * Each call returns a new builder whose remoteConfig is unset until injection.
 */
public final class ErrorMessageBuilderFactory implements c_2 {
    public static ErrorMessageBuilder provide() {
        return new ErrorMessageBuilder();
    }
}

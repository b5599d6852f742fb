/*
 * Dagger factory that hands out a new ErrorMessageBuilder on every call. It does not set
 * remoteConfig; injecting that is left to the members injector.
 */
package app.auth;

import dagger.internal.Factory;

public final class ErrorMessageBuilderFactory implements Factory {
    public static ErrorMessageBuilder provide() {
        return new ErrorMessageBuilder();
    }

    @Override
    public ErrorMessageBuilder get() {
        return provide();
    }
}

package app.auth;

import el.b_2;

import config.RemoteConfigSource;

public final class ErrorMessageBuilderMembersInjector implements b_2<ErrorMessageBuilder> {
    /**
     * Overwrites any config the instance held before.
     */
    public static void injectLimits(ErrorMessageBuilder instance, final RemoteConfigSource remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}

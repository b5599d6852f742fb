/*
 * The static injectLimits writes ErrorMessageBuilder's package-private remoteConfig field
 * directly, so callers must invoke it after creating the builder.
 */
package app.auth;

import dagger.MembersInjector;

import config.RemoteConfigSource;

public final class ErrorMessageBuilderMembersInjector implements MembersInjector<ErrorMessageBuilder> {
    public static void injectLimits(ErrorMessageBuilder instance, final RemoteConfigSource remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    @Override
    public void injectMembers(ErrorMessageBuilder instance) {
    }
}

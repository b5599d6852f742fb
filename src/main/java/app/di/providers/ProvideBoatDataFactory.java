/*
 * Supplies a CustomerUserIdReporter. The stored Provider of UserIdProvider is resolved on each
 * get() and handed to the module's provideBoatData, whose result must not be null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.identity.CustomerUserIdReporter;
import javax.inject.Provider;
import app.user.UserIdProvider;

public final class ProvideBoatDataFactory implements Factory {
    private final NauticalModule module;
    /**
     * Holds a Provider of UserIdProvider, the one input of provideBoatData.
     */
    private final Provider<UserIdProvider> boatDataSource;

    public ProvideBoatDataFactory(NauticalModule module,
                                  Provider<UserIdProvider> boatDataSource) {
        this.module = module;
        this.boatDataSource = boatDataSource;
    }

    public static ProvideBoatDataFactory create(NauticalModule module,
                                                Provider<UserIdProvider> boatDataSource) {
        return new ProvideBoatDataFactory(module,
                                          boatDataSource);
    }

    public static CustomerUserIdReporter provideBoatData(NauticalModule instance,
                                                 UserIdProvider boatDataSource) {
        // Throws NullPointerException if the module returns null; otherwise the module's object is
        // returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideBoatData(boatDataSource));
    }

    @Override
    public CustomerUserIdReporter get() {
        return provideBoatData(module,
                               boatDataSource.get());
    }
}

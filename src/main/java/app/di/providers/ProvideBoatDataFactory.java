package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import identity.UserIdReporter;
import om.a_2;
import app.user.UserIdProvider;

/**
 * Supplies the UserIdReporter. Despite the field name boatDataSource, its only input is a
 * UserIdProvider holder.
 */
public final class ProvideBoatDataFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<UserIdProvider> boatDataSource;

    public ProvideBoatDataFactory(NauticalModule module,
                                  a_2<UserIdProvider> boatDataSource) {
        this.module = module;
        this.boatDataSource = boatDataSource;
    }

    public static ProvideBoatDataFactory create(NauticalModule module,
                                                a_2<UserIdProvider> boatDataSource) {
        return new ProvideBoatDataFactory(module,
                                          boatDataSource);
    }

    public static UserIdReporter provideBoatData(NauticalModule instance,
                                                 UserIdProvider boatDataSource) {
        return b_2.b(instance.provideBoatData(boatDataSource));
    }

    /**
     * Resolves the provider and calls the module afresh on every call; this class keeps no
     * instance.
     */
    @Override
    public UserIdReporter get() {
        return provideBoatData(module,
                               boatDataSource.get());
    }
}

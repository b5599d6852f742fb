/*
 * Hands out the module's DetailRouteStateRepository. With no inputs besides the module, get() just
 * calls the static provideDetailRouteState, which throws NullPointerException if the module gives
 * null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.DetailRouteStateRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DetailRouteStateFactory implements Factory {
    private final NauticalModule module;

    public DetailRouteStateFactory(NauticalModule module) {
        this.module = module;
    }

    public static DetailRouteStateFactory create(NauticalModule module) {
        return new DetailRouteStateFactory(module);
    }

    public static DetailRouteStateRepository provideDetailRouteState(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDetailRouteStateRepository());
    }

    @Override
    public DetailRouteStateRepository get() {
        // Each call reaches the module again; no instance is kept here.
        return provideDetailRouteState(module);
    }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.repository.DetailRouteStateRepository;
import fl.b_2;
import fl.c_2;

/**
 * Supplies DetailRouteStateRepository. The module method takes no inputs, so only the module is
 * held.
 */
public final class DetailRouteStateFactory implements c_2 {
    private final NauticalModule module;

    public DetailRouteStateFactory(NauticalModule module) {
        this.module = module;
    }

    public static DetailRouteStateFactory create(NauticalModule module) {
        return new DetailRouteStateFactory(module);
    }

    public static DetailRouteStateRepository provideDetailRouteState(NauticalModule instance) {
        return b_2.b(instance.provideDetailRouteStateRepository());
    }

    /**
     * Each call invokes the module anew.
     */
    @Override
    public DetailRouteStateRepository get() {
        return provideDetailRouteState(module);
    }
}

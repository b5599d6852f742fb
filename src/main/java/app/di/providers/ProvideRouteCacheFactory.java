package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import scheduling.ConsentLocalStore;

/**
 * Supplies a ConsentLocalStore from a module method that takes no inputs; only the module is held.
 */
public final class ProvideRouteCacheFactory implements c_2 {
    private final NauticalModule module;

    public ProvideRouteCacheFactory(NauticalModule module) {
        this.module = module;
    }

    public static ProvideRouteCacheFactory create(NauticalModule module) {
        return new ProvideRouteCacheFactory(module);
    }

    public static ConsentLocalStore provideRouteCache(NauticalModule instance) {
        return b_2.b(instance.provideBackgroundThreadExecutor());
    }

    /**
     * Each call asks the module again; nothing is kept here.
     */
    @Override
    public ConsentLocalStore get() {
        return provideRouteCache(module);
    }
}

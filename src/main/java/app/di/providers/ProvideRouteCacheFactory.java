package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.ConsentLocalStore;

/**
 * Supplies a ConsentLocalStore from a module method that takes no inputs; only the module is held.
 */
public final class ProvideRouteCacheFactory implements Factory {
    private final NauticalModule module;

    public ProvideRouteCacheFactory(NauticalModule module) {
        this.module = module;
    }

    public static ProvideRouteCacheFactory create(NauticalModule module) {
        return new ProvideRouteCacheFactory(module);
    }

    public static ConsentLocalStore provideRouteCache(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBackgroundThreadExecutor());
    }

    /**
     * Each call asks the module again; nothing is kept here.
     */
    @Override
    public ConsentLocalStore get() {
        return provideRouteCache(module);
    }
}

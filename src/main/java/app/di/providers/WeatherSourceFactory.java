/*
 * Supplies a ServiceGenerator to Dagger. get() takes no providers and only forwards the module to
 * the static provide method.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import network.ServiceGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherSourceFactory implements Factory {
    private final NauticalModule module;

    public WeatherSourceFactory(NauticalModule module) {
        this.module = module;
    }

    public static WeatherSourceFactory create(NauticalModule module) {
        return new WeatherSourceFactory(module);
    }

    /**
     * ServiceGenerator comes from module.provideRevGeoCodeService. The names differ, so trace through
     * that method.
     */
    public static ServiceGenerator provideWeatherSource(NauticalModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRevGeoCodeService());
    }

    @Override
    public ServiceGenerator get() {
        // Nothing is cached. Each get() calls the module again, and a null result throws a
        // NullPointerException inside checkNotNullFromProvides.
        return provideWeatherSource(this.module);
    }
}

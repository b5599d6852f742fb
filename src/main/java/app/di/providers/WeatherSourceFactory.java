package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import forecast.WeatherSource;
import fl.c_2;
import fl.b_2;

public final class WeatherSourceFactory implements c_2 {
    private final NauticalModule module;

    public WeatherSourceFactory(NauticalModule module) {
        this.module = module;
    }

    public static WeatherSourceFactory create(NauticalModule module) {
        return new WeatherSourceFactory(module);
    }

    /**
     * WeatherSource comes from module.provideRevGeoCodeService. The names differ, so trace through
     * that method.
     */
    public static WeatherSource provideWeatherSource(NauticalModule module) {
        return b_2.b(module.provideRevGeoCodeService());
    }

    @Override
    public WeatherSource get() {
        return provideWeatherSource(this.module);
    }
}

package app.di.providers;

import app.weather.WeatherRepository;
import app.weather.WeatherRetrofitService;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Supplies WeatherRepository built on a WeatherRetrofitService.
 */
public final class WeatherRepositoryFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<WeatherRetrofitService> weatherRetrofitService;

    public WeatherRepositoryFactory(NauticalModule module, a_2<WeatherRetrofitService> weatherRetrofitService) {
        this.module = module;
        this.weatherRetrofitService = weatherRetrofitService;
    }

    public static WeatherRepositoryFactory create(NauticalModule module, a_2<WeatherRetrofitService> weatherRetrofitService) {
        return new WeatherRepositoryFactory(module, weatherRetrofitService);
    }

    /**
     * The repository comes from module.provideWeatherSearchDelegate. The names differ, so trace
     * through that method, not one named after the repository.
     */
    public static WeatherRepository provideWeatherRepository(NauticalModule module, WeatherRetrofitService weatherRetrofitService) {
        return b_2.b(module.provideWeatherSearchDelegate(weatherRetrofitService));
    }

    @Override
    public WeatherRepository get() {
        return provideWeatherRepository(this.module, this.weatherRetrofitService.get());
    }
}

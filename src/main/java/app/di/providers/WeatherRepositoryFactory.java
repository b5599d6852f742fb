/*
 * Builds a WeatherRepository from a WeatherRetrofitService. get() resolves the service provider,
 * passes it to the module and rejects a null result.
 */
package app.di.providers;

import app.weather.WeatherRepository;
import app.weather.WeatherRetrofitService;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory {
    private final NauticalModule module;
    private final Provider<WeatherRetrofitService> weatherRetrofitService;

    public WeatherRepositoryFactory(NauticalModule module, Provider<WeatherRetrofitService> weatherRetrofitService) {
        this.module = module;
        this.weatherRetrofitService = weatherRetrofitService;
    }

    public static WeatherRepositoryFactory create(NauticalModule module, Provider<WeatherRetrofitService> weatherRetrofitService) {
        return new WeatherRepositoryFactory(module, weatherRetrofitService);
    }

    public static WeatherRepository provideWeatherRepository(NauticalModule module, WeatherRetrofitService weatherRetrofitService) {
        // The module method called is provideWeatherSearchDelegate, and its result is typed here
        // as WeatherRepository. Follow that method, not one named after the repository, to see
        // what is built from the service.
        return Preconditions.checkNotNullFromProvides(module.provideWeatherSearchDelegate(weatherRetrofitService));
    }

    @Override
    public WeatherRepository get() {
        return provideWeatherRepository(this.module, this.weatherRetrofitService.get());
    }
}

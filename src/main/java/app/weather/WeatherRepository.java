/*
 * getWeather returns a cached observable when one is stored for the location. Otherwise it fetches
 * through the Retrofit service and writes each emitted forecast back into the cache. fetchWeather
 * neither reads nor writes the cache.
 */
package app.weather;

import com.core.nautical.generic.RepositoryCache;
import com.core.nautical.weather.model.rest.Weatherdata;
import com.core.nautical.weather.model.ui.WeatherLocation;
import com.core.nautical.weather.rest.IWeather;

import app.support.CacheWriteCallback;
import app.support.GeoPoint;

public class WeatherRepository {

  private WeatherRetrofitService serviceHolder;
  private RepositoryCache<WeatherLocation, Weatherdata> cache;

  public WeatherRepository(WeatherRetrofitService serviceHolder, RepositoryCache<WeatherLocation, Weatherdata> cache) {
    this.serviceHolder = serviceHolder;
    this.cache = cache;
  }

  public rx.Observable<Weatherdata> fetchWeather(GeoPoint geoPoint) {
    // Asks the service holder for an IWeather on every fetch rather than keeping one.
    IWeather iWeather = serviceHolder.createService();
    return iWeather.getWeatherData(geoPoint.getLatitude(), geoPoint.getLongitude());
  }

  public rx.Observable<Weatherdata> getWeather(GeoPoint geoPoint) {
    // The same point asked again within 30 minutes (WeatherLocation's equality) is answered from
    // the cache; otherwise the fetched forecast is stored under it.
    WeatherLocation location = new WeatherLocation(geoPoint);
    rx.Observable<Weatherdata> cached = cache.get(location);
    // doOnNext runs only when the returned observable emits, so the cache is written only after a
    // subscribed fetch delivers data. A fetch that errors or is never subscribed stores nothing.
    return cached != null ? cached
        : fetchWeather(geoPoint).doOnNext(new CacheWriteCallback<>(cache, location)::call);
  }
}

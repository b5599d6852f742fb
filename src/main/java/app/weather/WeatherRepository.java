package app.weather;

import com.core.nautical.weather.model.rest.Weatherdata;
import com.core.nautical.weather.rest.IWeather;

import app.support.GeoPoint;

public class WeatherRepository {

  private WeatherRetrofitService serviceHolder;

  public WeatherRepository(WeatherRetrofitService serviceHolder) {
    this.serviceHolder = serviceHolder;
  }

  public rx.Observable<Weatherdata> fetchWeather(GeoPoint geoPoint) {
    // A service is requested from the holder on every call, not kept here.
    IWeather iWeather = serviceHolder.createService();
    // Latitude is passed first, then longitude.
    return iWeather.getWeatherData(geoPoint.getLatitude(), geoPoint.getLongitude());
  }

  public rx.Observable<Weatherdata> getWeather(GeoPoint geoPoint) {
    return fetchWeather(geoPoint);
  }
}

/*
 * Holds one parsed location element: three attributes (altitude as text, latitude and longitude as
 * doubles) and twenty optional weather readings, each its own type, filled by the type adapter in
 * this package. The fields are package-private so that adapter can assign them directly. The
 * getters and setters give other packages plain access, with no validation or copying.
 */
package com.core.nautical.weather.model.rest;

public class Location {

  /**
   * Each reading field stays null when its child element was absent from the XML, so callers must
   * null-check every reading getter.
   */
  MaxTemperature maxTemperature;

  MinTemperature minTemperature;

  Temperature temperature;

  Symbol symbol;

  HighClouds highClouds;

  MediumClouds mediumClouds;

  LowClouds lowClouds;

  WindGust windGust;

  WindProbability windProbability;

  Pressure pressure;

  Humidity humidity;

  Fog fog;

  Cloudiness cloudiness;

  SymbolProbability symbolProbability;

  AreaMaxWindSpeed areaMaxWindSpeed;

  Precipitation precipitation;

  TemperatureProbability temperatureProbability;

  DewpointTemperature dewpointTemperature;

  WindDirection windDirection;

  WindSpeed windSpeed;

  /**
   * Kept as raw attribute text; nothing here converts or checks it as a number.
   */
  String altitude;

  /**
   * Primitive, so an absent attribute reads as 0.0, which cannot be told apart from a real
   * coordinate on the equator or the prime meridian.
   */
  double latitude;

  double longitude;

  /**
   * Getters return the stored reference itself, so changing a returned reading object changes this
   * location's state.
   */
  public String getAltitude() {
    return altitude;
  }

  public AreaMaxWindSpeed getAreaMaxWindSpeed() {
    return areaMaxWindSpeed;
  }

  public Cloudiness getCloudiness() {
    return cloudiness;
  }

  public DewpointTemperature getDewpointTemperature() {
    return dewpointTemperature;
  }

  public Fog getFog() {
    return fog;
  }

  public HighClouds getHighClouds() {
    return highClouds;
  }

  public Humidity getHumidity() {
    return humidity;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public LowClouds getLowClouds() {
    return lowClouds;
  }

  public MaxTemperature getMaxTemperature() {
    return maxTemperature;
  }

  public MediumClouds getMediumClouds() {
    return mediumClouds;
  }

  public MinTemperature getMinTemperature() {
    return minTemperature;
  }

  public Precipitation getPrecipitation() {
    return precipitation;
  }

  public Pressure getPressure() {
    return pressure;
  }

  public Symbol getSymbol() {
    return symbol;
  }

  public SymbolProbability getSymbolProbability() {
    return symbolProbability;
  }

  public Temperature getTemperature() {
    return temperature;
  }

  public TemperatureProbability getTemperatureProbability() {
    return temperatureProbability;
  }

  public WindDirection getWindDirection() {
    return windDirection;
  }

  public WindGust getWindGust() {
    return windGust;
  }

  public WindProbability getWindProbability() {
    return windProbability;
  }

  public WindSpeed getWindSpeed() {
    return windSpeed;
  }

  /**
   * Setters replace the field without checks. Passing null removes that reading, and the adapter's
   * toXml then leaves out its element.
   */
  public void setAltitude(String altitude) {
    this.altitude = altitude;
  }

  public void setAreaMaxWindSpeed(AreaMaxWindSpeed areaMaxWindSpeed) {
    this.areaMaxWindSpeed = areaMaxWindSpeed;
  }

  public void setCloudiness(Cloudiness cloudiness) {
    this.cloudiness = cloudiness;
  }

  public void setDewpointTemperature(DewpointTemperature dewpointTemperature) {
    this.dewpointTemperature = dewpointTemperature;
  }

  public void setFog(Fog fog) {
    this.fog = fog;
  }

  public void setHighClouds(HighClouds highClouds) {
    this.highClouds = highClouds;
  }

  public void setHumidity(Humidity humidity) {
    this.humidity = humidity;
  }

  /**
   * Any double is accepted, including NaN or values outside the usual coordinate ranges.
   */
  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setLowClouds(LowClouds lowClouds) {
    this.lowClouds = lowClouds;
  }

  public void setMaxTemperature(MaxTemperature maxTemperature) {
    this.maxTemperature = maxTemperature;
  }

  public void setMediumClouds(MediumClouds mediumClouds) {
    this.mediumClouds = mediumClouds;
  }

  public void setMinTemperature(MinTemperature minTemperature) {
    this.minTemperature = minTemperature;
  }

  public void setPrecipitation(Precipitation precipitation) {
    this.precipitation = precipitation;
  }

  public void setPressure(Pressure pressure) {
    this.pressure = pressure;
  }

  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

  public void setSymbolProbability(SymbolProbability symbolProbability) {
    this.symbolProbability = symbolProbability;
  }

  public void setTemperature(Temperature temperature) {
    this.temperature = temperature;
  }

  public void setTemperatureProbability(TemperatureProbability temperatureProbability) {
    this.temperatureProbability = temperatureProbability;
  }

  public void setWindDirection(WindDirection windDirection) {
    this.windDirection = windDirection;
  }

  public void setWindGust(WindGust windGust) {
    this.windGust = windGust;
  }

  public void setWindProbability(WindProbability windProbability) {
    this.windProbability = windProbability;
  }

  public void setWindSpeed(WindSpeed windSpeed) {
    this.windSpeed = windSpeed;
  }
}

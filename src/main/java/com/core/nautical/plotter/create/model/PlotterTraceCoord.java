/*
 * One recorded point of a plotter trace, stored by Realm as latitude, longitude and speed doubles.
 * The IRecordedPlotterCoord getters and setters forward to the realmGet$/realmSet$ accessors, so a
 * managed instance uses its stored values.
 */
package com.core.nautical.plotter.create.model;

import io.realm.RealmModel;
import io.realm.com_core_nautical_plotter_create_model_PlotterTraceCoordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PlotterTraceCoord implements RealmModel, IRecordedPlotterCoord, com_core_nautical_plotter_create_model_PlotterTraceCoordRealmProxyInterface {
  /**
   * Each constant equals the name of the field it refers to. SPEED lacks the _COLUMN suffix the
   * other two carry.
   */
  public static final String LATITUDE_COLUMN = "latitude";
  public static final String LONGITUDE_COLUMN = "longitude";
  public static final String SPEED = "speed";

  private double latitude;
  private double longitude;
  private double speed;

  /**
   * A Realm proxy subclass injects its object context here before any accessor runs; a plain
   * instance skips this step.
   */
  public PlotterTraceCoord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public double getLatitude() {
    return realmGet$latitude();
  }

  @Override
  public void setLatitude(double latitude) {
    realmSet$latitude(latitude);
  }

  @Override
  public double getLongitude() {
    return realmGet$longitude();
  }

  @Override
  public void setLongitude(double longitude) {
    realmSet$longitude(longitude);
  }

  @Override
  public double getSpeed() {
    return realmGet$speed();
  }

  @Override
  public void setSpeed(double speed) {
    realmSet$speed(speed);
  }

  @Override
  public double realmGet$latitude() {
    return latitude;
  }

  @Override
  public double realmGet$longitude() {
    return longitude;
  }

  @Override
  public double realmGet$speed() {
    return speed;
  }

  @Override
  public void realmSet$latitude(double latitude) {
    this.latitude = latitude;
  }

  @Override
  public void realmSet$longitude(double longitude) {
    this.longitude = longitude;
  }

  @Override
  public void realmSet$speed(double speed) {
    this.speed = speed;
  }
}

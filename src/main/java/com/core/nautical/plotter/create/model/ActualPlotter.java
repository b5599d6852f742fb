/*
 * Holds a plotter trace as a Realm object: an id, a start time and a list of recorded coordinates.
 * Its getters and setters go through the realmGet$/realmSet$ accessors, so a Realm-managed
 * instance reads its stored values. It also serves as a PlotterTraceSource, answering name, top
 * speed and finish time with fixed or clock values rather than stored ones.
 */
package com.core.nautical.plotter.create.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.com_core_nautical_plotter_create_model_ActualPlotterRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import data.trip.PlotterTraceSource;

public class ActualPlotter implements RealmModel, PlotterTraceSource, com_core_nautical_plotter_create_model_ActualPlotterRealmProxyInterface {
  /**
   * Each constant equals the name of the field it refers to.
   */
  public static final String ID_FIELD_NAME = "id";
  public static final String PLOTTER_TRACE_COORDS_COLUMN = "plotterTraceCoords";
  public static final String START_TIME_COLUMN = "startTime";

  private String id;
  private RealmList<PlotterTraceCoord> plotterTraceCoords;
  private long startTime;

  public ActualPlotter() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String getId() {
    return realmGet$id();
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  @Override
  public RealmList<PlotterTraceCoord> getPlotterTraceCoords() {
    // Replaces a null list with an empty RealmList, so callers always get a list they can add
    // coordinates to.
    if (realmGet$plotterTraceCoords() == null) {
      realmSet$plotterTraceCoords(new RealmList<>());
    }
    return realmGet$plotterTraceCoords();
  }

  public void setPlotterTraceCoords(
      RealmList<PlotterTraceCoord> plotterTraceCoords) {
    realmSet$plotterTraceCoords(plotterTraceCoords);
  }

  @Override
  public long getStartTime() {
    return realmGet$startTime();
  }

  public void setStartTime(long startTime) {
    realmSet$startTime(startTime);
  }

  @Override
  public long getTimestamp() {
    // Delegates to getFinishTime, so the value is the clock at call time and differs between
    // calls.
    return getFinishTime();
  }

  @Override
  public String getName() {
    // No name is stored, so this is always null.
    return null;
  }

  @Override
  public double getMaxSpeed() {
    return 0;
  }

  @Override
  public long getFinishTime() {
    // Not stored: each call reads the system clock in milliseconds.
    return System.currentTimeMillis();
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public RealmList<PlotterTraceCoord> realmGet$plotterTraceCoords() {
    return plotterTraceCoords;
  }

  @Override
  public long realmGet$startTime() {
    return startTime;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$plotterTraceCoords(RealmList<PlotterTraceCoord> plotterTraceCoords) {
    this.plotterTraceCoords = plotterTraceCoords;
  }

  @Override
  public void realmSet$startTime(long startTime) {
    this.startTime = startTime;
  }
}

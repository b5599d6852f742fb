/*
 * Stores a plotter trace for Realm and Firebase, and passes it between Android components as a
 * Parcelable. Public getters and setters forward to the realmGet$/realmSet$ accessors, so a
 * Realm-managed instance uses its stored values. The Parcel path writes and reads the raw fields
 * in one fixed order. Start and total times may be saved in seconds or milliseconds. The two time
 * getters convert both to milliseconds, using the stored start time's size to pick the unit, while
 * the setters store values unchanged.
 */
package com.core.nautical.plotter.create.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.com_core_nautical_plotter_create_model_PlotterTraceRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * When Firebase deserialises data into this class, properties with no matching field are skipped
 * instead of causing a failure.
 */
@IgnoreExtraProperties
public class PlotterTraceRealm implements IPlotterTrace, RealmModel, Parcelable, com_core_nautical_plotter_create_model_PlotterTraceRealmRealmProxyInterface {
  /**
   * The seconds-to-milliseconds factor used by the two time getters.
   */
  public static final int MS_MULTIPLIER = 1000;

  private String uuid;
  private long timestamp;
  private boolean removed;
  private String name;
  private String coords;
  private String simplifiedCoords;
  private double totalDistance;
  private double maximumSpeed;
  private double averageSpeed;
  private long startTime;
  private long totalTime;

  /**
   * Managed Realm proxy subclasses inject their object context before use; plain instances skip
   * this.
   */
  public PlotterTraceRealm() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public double getAverageSpeed() {
    return realmGet$averageSpeed();
  }

  @Override
  public String getCoords() {
    return realmGet$coords();
  }

  @Override
  public double getMaximumSpeed() {
    return realmGet$maximumSpeed();
  }

  @Override
  public String getName() {
    return realmGet$name();
  }

  @Override
  public String getSimplifiedCoords() {
    return realmGet$simplifiedCoords();
  }

  // A start time not above MIN_TIMESTAMP_MS is taken as seconds and scaled to milliseconds.
  @Override
  public long getStartTime() {
    // For example, a stored 1600000000 is not above 10000000000, so 1600000000000 is returned,
    // while a stored 1600000000000 comes back unchanged.
    return (realmGet$startTime() > MIN_TIMESTAMP_MS) ? realmGet$startTime() : MS_MULTIPLIER * realmGet$startTime();
  }

  @Override
  public long getTimestamp() {
    return realmGet$timestamp();
  }

  @Override
  public double getTotalDistance() {
    return realmGet$totalDistance();
  }

  @Override
  public long getTotalTime() {
    // The unit check uses startTime, not totalTime. With startTime 1600000000 and totalTime 3600
    // the result is 3600000, so both fields must be saved in the same unit.
    return (realmGet$startTime() > MIN_TIMESTAMP_MS) ? realmGet$totalTime() : MS_MULTIPLIER * realmGet$totalTime();
  }

  @Override
  public String getUuid() {
    return realmGet$uuid();
  }

  @Override
  public boolean isRemoved() {
    return realmGet$removed();
  }

  @Override
  public void setAverageSpeed(double averageSpeed) {
    realmSet$averageSpeed(averageSpeed);
  }

  @Override
  public void setCoords(String coords) {
    realmSet$coords(coords);
  }

  @Override
  public void setMaximumSpeed(double maximumSpeed) {
    realmSet$maximumSpeed(maximumSpeed);
  }

  @Override
  public void setName(String name) {
    realmSet$name(name);
  }

  @Override
  public void setRemoved(boolean removed) {
    realmSet$removed(removed);
  }

  @Override
  public void setSimplifiedCoords(String simplifiedCoords) {
    realmSet$simplifiedCoords(simplifiedCoords);
  }

  /**
   * Stored as given, because scaling happens only on read. Writing back a getStartTime result
   * stores milliseconds, which then read back unchanged.
   */
  @Override
  public void setStartTime(long startTime) {
    realmSet$startTime(startTime);
  }

  @Override
  public void setTimestamp(long timestamp) {
    realmSet$timestamp(timestamp);
  }

  @Override
  public void setTotalDistance(double totalDistance) {
    realmSet$totalDistance(totalDistance);
  }

  @Override
  public void setTotalTime(long totalTime) {
    realmSet$totalTime(totalTime);
  }

  @Override
  public void setUuid(String uuid) {
    realmSet$uuid(uuid);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Raw stored values are written, not the scaled getter results, so a round trip keeps the
    // original units. The order here must match the Parcel constructor field for field.
    dest.writeString(realmGet$uuid());
    dest.writeDouble(realmGet$averageSpeed());
    dest.writeDouble(realmGet$maximumSpeed());
    dest.writeString(realmGet$name());
    dest.writeString(realmGet$coords());
    dest.writeString(realmGet$simplifiedCoords());
    dest.writeDouble(realmGet$totalDistance());
    dest.writeLong(realmGet$startTime());
    dest.writeLong(realmGet$totalTime());
    dest.writeLong(realmGet$timestamp());
    // The boolean goes out as a single byte, 1 or 0, because it is read back with readByte.
    dest.writeByte(realmGet$removed() ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads fields in exactly the write order of writeToParcel. Swapping two reads of the same type
   * would silently exchange their values.
   */
  protected PlotterTraceRealm(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$uuid(in.readString());
    realmSet$averageSpeed(in.readDouble());
    realmSet$maximumSpeed(in.readDouble());
    realmSet$name(in.readString());
    realmSet$coords(in.readString());
    realmSet$simplifiedCoords(in.readString());
    realmSet$totalDistance(in.readDouble());
    realmSet$startTime(in.readLong());
    realmSet$totalTime(in.readLong());
    realmSet$timestamp(in.readLong());
    // Any non-zero byte reads as true.
    realmSet$removed(in.readByte() != 0);
  }

  /**
   * Android uses this static creator to rebuild instances from a Parcel and to allocate typed
   * arrays.
   */
  public static final Parcelable.Creator<PlotterTraceRealm> CREATOR = new Parcelable.Creator<PlotterTraceRealm>() {
    @Override
    public PlotterTraceRealm createFromParcel(Parcel source) {
      return new PlotterTraceRealm(source);
    }

    @Override
    public PlotterTraceRealm[] newArray(int size) {
      return new PlotterTraceRealm[size];
    }
  };

  @Override
  public double realmGet$averageSpeed() {
    return averageSpeed;
  }

  @Override
  public String realmGet$coords() {
    return coords;
  }

  @Override
  public double realmGet$maximumSpeed() {
    return maximumSpeed;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public boolean realmGet$removed() {
    return removed;
  }

  @Override
  public String realmGet$simplifiedCoords() {
    return simplifiedCoords;
  }

  @Override
  public long realmGet$startTime() {
    return startTime;
  }

  @Override
  public long realmGet$timestamp() {
    return timestamp;
  }

  @Override
  public double realmGet$totalDistance() {
    return totalDistance;
  }

  @Override
  public long realmGet$totalTime() {
    return totalTime;
  }

  @Override
  public String realmGet$uuid() {
    return uuid;
  }

  @Override
  public void realmSet$averageSpeed(double averageSpeed) {
    this.averageSpeed = averageSpeed;
  }

  @Override
  public void realmSet$coords(String coords) {
    this.coords = coords;
  }

  @Override
  public void realmSet$maximumSpeed(double maximumSpeed) {
    this.maximumSpeed = maximumSpeed;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$removed(boolean removed) {
    this.removed = removed;
  }

  @Override
  public void realmSet$simplifiedCoords(String simplifiedCoords) {
    this.simplifiedCoords = simplifiedCoords;
  }

  @Override
  public void realmSet$startTime(long startTime) {
    this.startTime = startTime;
  }

  @Override
  public void realmSet$timestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public void realmSet$totalDistance(double totalDistance) {
    this.totalDistance = totalDistance;
  }

  @Override
  public void realmSet$totalTime(long totalTime) {
    this.totalTime = totalTime;
  }

  @Override
  public void realmSet$uuid(String uuid) {
    this.uuid = uuid;
  }
}

package com.core.nautical.plotter.create.model;

import com.core.nautical.firebase.model.INauticalItem;

/**
 * Shared contract for stored plotter traces. The column constants must equal the implementing
 * field names used in Realm queries.
 */
public interface IPlotterTrace extends INauticalItem {
  String COORDS_COLUMN = "coords";
  String NAME_COLUMN = "name";
  String MAX_SPEED_COLUMN = "maximumSpeed";
  String AVG_SPEED_COLUMN = "averageSpeed";
  String SIMPLIFIED_COORDS_COLUMN = "simplifiedCoords";
  String START_TIME_COLUMN = "startTime";
  String TOTAL_DISTANCE_COLUMN = "totalDistance";
  String TOTAL_TIME_COLUMN = "totalTime";

  /**
   * Cut-off for telling seconds from milliseconds. PlotterTraceRealm takes a start time above it
   * as milliseconds and anything else as seconds. For example, 1,600,000,000 is below it and
   * becomes 1,600,000,000,000 ms.
   */
  long MIN_TIMESTAMP_MS = 10000000000L;

  /**
   * Negative so it cannot be mistaken for a measured speed, zero included.
   */
  double UNKNOWN_SPEED = -1.0;

  /**
   * Identifies the trace.
   */
  void setUuid(String uuid);

  /**
   * Identifies the trace.
   */
  @Override
  String getUuid();

  /**
   * Timestamp of the trace.
   */
  void setTimestamp(long timestamp);

  /**
   * Timestamp of the trace.
   */
  @Override
  long getTimestamp();

  /**
   * Trace availability flag.
   */
  void setRemoved(boolean removed);

  /**
   * Trace availability flag.
   */
  @Override
  boolean isRemoved();

  /**
   * Name of the trace.
   */
  void setName(String name);

  /**
   * Name of the trace.
   */
  String getName();

  /**
   * Coordinates of the trace.
   */
  void setCoords(String coords);

  /**
   * Coordinates of the trace.
   */
  String getCoords();

  /**
   * Simplified coordinates of the trace.
   */
  void setSimplifiedCoords(String coords);

  /**
   * Simplified coordinates of the trace.
   */
  String getSimplifiedCoords();

  /**
   * Distance of the trace.
   */
  void setTotalDistance(double totalDistance);

  /**
   * Distance of the trace.
   */
  double getTotalDistance();

  /**
   * Timestamp for when the trace start occurred.
   */
  void setStartTime(long startTime);

  /**
   * Timestamp for when the trace start occurred.
   */
  long getStartTime();

  /**
   * The total time of the trace.
   */
  void setTotalTime(long totalTime);

  /**
   * The total time of the trace.
   */
  long getTotalTime();

  /**
   * Maximum speed throughout the entire trace.
   */
  void setMaximumSpeed(double maximumSpeed);

  /**
   * Maximum speed throughout the entire trace.
   */
  double getMaximumSpeed();

  /**
   * Average speed throughout the entire trace.
   */
  void setAverageSpeed(double averageSpeed);

  /**
   * Average speed throughout the entire trace.
   */
  double getAverageSpeed();
}

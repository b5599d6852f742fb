/*
 * Turns a recorded trace into summary PlotterParameters. The recorded coordinates are copied into
 * Android Location objects and the distances between them are summed. The points are then encoded
 * three ways: as a full polyline, as a single-point start polyline and as a simplified polyline
 * capped at 300 points. Average and maximum speeds in knots are derived from the distance and the
 * given duration. getPlotterParameters is the only entry point and calls the private steps in
 * order, since the average speed needs the distance first and the maximum speed needs the average.
 * The source must hold at least one coordinate, because the start location reads index 0.
 */
package com.core.nautical.plotter.create.model.transformer;

import android.location.Location;

import com.core.nautical.plotter.create.model.IRecordedPlotterCoord;
import com.core.nautical.plotter.create.model.PlotterParameters;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.trip.PlotterTraceSource;

import com.google.maps.android.PolyUtil;

import app.util.Units;

public class PlotterParametersHelper {
  /**
   * About 1 / 3,600,000, so multiplying milliseconds by it gives hours.
   */
  public static final double MS_TO_HOURS_MULTIPLIER = 2.7778e-07;
  /**
   * One over 1852, converting meters to nautical miles; dividing that by hours gives knots.
   */
  private static final double METERS_TO_KNOT_MULTIPLIER = 0.000539957;
  public static final int INITIAL_TOLERANCE_IN_METERS = 5;
  public static final int TOLERANCE_INCREASE_STEP_IN_METERS = 8;
  public static final int MAX_SIMPLIFIED_COORDS_COUNT = 300;

  public PlotterParameters getPlotterParameters(PlotterTraceSource<IRecordedPlotterCoord> source, double durationMillis) {
    PlotterParameters parameters = new PlotterParameters();

    List<Location> plotterCoords = getPlotterLocations(source.getPlotterTraceCoords());
    parameters.setPlotterDistance(getRouteDistance(plotterCoords));
    parameters.setStartLocation(getFirstLocation(plotterCoords.get(0)));

    PolyCoordinates coordinates = getCoordinates(plotterCoords);
    parameters.setCoords(coordinates.coords);
    parameters.setSimplifiedCoords(coordinates.simplifiedCoords);

    double averageSpeedKnots = getAverageSpeed(parameters.getPlotterDistance(), (long) durationMillis);
    parameters.setAverageSpeed(averageSpeedKnots);
    parameters.setMaximumSpeed(getMaximumSpeed(source, averageSpeedKnots));

    return parameters;
  }

  private List<Location> getPlotterLocations(List<IRecordedPlotterCoord> plotterCoords) {
    List<Location> locations = new ArrayList<>(plotterCoords.size());
    for (int i = 0; i < plotterCoords.size(); i++) {
      Location location = new Location("");
      IRecordedPlotterCoord traceCoord = plotterCoords.get(i);
      location.setLatitude(traceCoord.getLatitude());
      location.setLongitude(traceCoord.getLongitude());
      // Speed is narrowed to float here, but getMaximumSpeed reads the unconverted double speeds
      // from the source.
      location.setSpeed((float) traceCoord.getSpeed());
      locations.add(location);
    }
    return locations;
  }

  private String getFirstLocation(Location location) {
    return PolyUtil.encode(Collections.singletonList(new LatLng(location.getLatitude(), location.getLongitude())));
  }

  private PolyCoordinates getCoordinates(List<Location> locations) {
    List<LatLng> locationCoords = new ArrayList<>(locations.size());
    for (int i = 0; i < locations.size(); i++) {
      locationCoords.add(new LatLng(locations.get(i).getLatitude(), locations.get(i).getLongitude()));
    }
    PolyCoordinates coordinates = new PolyCoordinates();
    coordinates.coords = PolyUtil.encode(locationCoords);
    List<LatLng> simplifiedCoords = getSimplifiedCoords(locationCoords);
    coordinates.simplifiedCoords = PolyUtil.encode(simplifiedCoords);
    return coordinates;
  }

  // Raises the tolerance step by step until the simplified path is small enough
  private List<LatLng> getSimplifiedCoords(List<LatLng> locationCoords) {
    int tolerance = INITIAL_TOLERANCE_IN_METERS;
    List<LatLng> out;
    // Runs at least once; tolerances go 5, 13, 21 meters and so on, and the first result of 300
    // points or fewer is kept.
    do {
      out = PolyUtil.simplify(locationCoords, tolerance);
      tolerance += TOLERANCE_INCREASE_STEP_IN_METERS;
    } while (out.size() > MAX_SIMPLIFIED_COORDS_COUNT);
    return out;
  }

  private double getRouteDistance(List<Location> locations) {
    if (locations.size() < 2) {
      return 0;
    }
    double distance = 0;
    for (int i = 1; i < locations.size(); i++) {
      // distanceTo gives meters, so the total is the path length in meters along consecutive
      // points.
      distance += locations.get(i - 1).distanceTo(locations.get(i));
    }
    return distance;
  }

  /**
   * Calculates average trip speed in nautical miles per hour
   * @param distanceInMeters total trip distance in meters
   * @return average trip speed in nautical miles per hour
   */
  private double getAverageSpeed(double distanceInMeters, long durationMillis) {
    double distance = distanceInMeters * METERS_TO_KNOT_MULTIPLIER;
    double hours = durationMillis * MS_TO_HOURS_MULTIPLIER;
    // Zero duration yields the -1 marker, which getMaximumSpeed passes on unchanged. Example:
    // 18,520 m in 3,600,000 ms gives 10 nautical miles over about 1.00001 hours, so just under 10
    // knots.
    if (hours == 0) {
      return -1;
    }
    return distance / hours;
  }

  private double getMaximumSpeed(PlotterTraceSource<IRecordedPlotterCoord> source, double maxSpeedKnots) {
    if (maxSpeedKnots == -1) {
      return -1;
    }
    List<IRecordedPlotterCoord> coords = source.getPlotterTraceCoords();
    // Starts from the average, so the result is never below it even if every point has zero speed.
    double maxSpeed = maxSpeedKnots;
    for (IRecordedPlotterCoord coord : coords) {
      maxSpeed = Math.max(maxSpeed, Units.metersPerSecondToKnots(coord.getSpeed()));
    }
    return maxSpeed;
  }

  private class PolyCoordinates {
    String coords;
    String simplifiedCoords;
  }
}

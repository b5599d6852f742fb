package com.core.nautical.plotter.create.model.transformer;

import com.core.nautical.plotter.create.model.PlotterTraceCoord;
import com.mapbox.common.location.Location;

public class PlotterCoordTransformer {

  /**
   * Builds a fresh coord on every call; latitude and longitude are copied straight across.
   */
  public PlotterTraceCoord transform(Location location) {
    PlotterTraceCoord coord = new PlotterTraceCoord();
    coord.setLatitude(location.getLatitude());
    coord.setLongitude(location.getLongitude());
    // Speed is optional on the location; fall back to zero when missing
    if (location.getSpeed() != null) {
      coord.setSpeed(location.getSpeed());
    } else {
      coord.setSpeed(0.0);
    }
    return coord;
  }
}

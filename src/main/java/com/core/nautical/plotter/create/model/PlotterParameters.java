/*
 * A mutable holder for trace figures: average and top speed, distance, bounding box, start
 * location and two coordinate strings. Values are set and read through plain accessors with no
 * checks.
 */
package com.core.nautical.plotter.create.model;

public class PlotterParameters {
  /**
   * Nothing assigns defaults, so unset numbers read as 0.0 and unset strings as null.
   */
  private double averageSpeed;
  /**
   * Kept as text; the setters store whatever string they receive without parsing it.
   */
  private String boundingBox;
  private String coords;
  private double maximumSpeed;
  private double plotterDistance;
  private String startLocation;
  private String simplifiedCoords;

  public double getAverageSpeed() {
    return averageSpeed;
  }

  public String getBoundingBox() {
    return boundingBox;
  }

  public String getCoords() {
    return coords;
  }

  public double getMaximumSpeed() {
    return maximumSpeed;
  }

  public double getPlotterDistance() {
    return plotterDistance;
  }

  public String getStartLocation() {
    return startLocation;
  }

  public String getSimplifiedCoords() {
    return simplifiedCoords;
  }

  public void setAverageSpeed(double averageSpeed) {
    this.averageSpeed = averageSpeed;
  }

  public void setBoundingBox(String boundingBox) {
    this.boundingBox = boundingBox;
  }

  public void setCoords(String coords) {
    this.coords = coords;
  }

  public void setMaximumSpeed(double maximumSpeed) {
    this.maximumSpeed = maximumSpeed;
  }

  public void setPlotterDistance(double plotterDistance) {
    this.plotterDistance = plotterDistance;
  }

  public void setStartLocation(String startLocation) {
    this.startLocation = startLocation;
  }

  public void setSimplifiedCoords(String simplifiedCoords) {
    this.simplifiedCoords = simplifiedCoords;
  }
}

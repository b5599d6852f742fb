package com.core.nautical.plotter.create.model;

/** One recorded track point: position in degrees and speed. */
public interface IRecordedPlotterCoord {
    double getLatitude();
    void setLatitude(double latitude);
    double getLongitude();
    void setLongitude(double longitude);
    double getSpeed();
    void setSpeed(double speed);
}

package com.core.nautical.gpx.parser.model;

/** The nautical extensions of a track: its maximum speed. */
public class Extensions {
    double maxSpeed;

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}

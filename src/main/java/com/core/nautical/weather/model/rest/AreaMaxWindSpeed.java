/*
 * Holds a wind speed, read from the mps attribute by the adapter in this package.
 */
package com.core.nautical.weather.model.rest;

public class AreaMaxWindSpeed {
    double mps;

    public double getMps() { return mps; }
}

/*
 * Holds a wind direction's id, degrees and name; WindDirection$$TypeAdapter in this package sets
 * the fields, and other code reads them through the getters.
 */
package com.core.nautical.weather.model.rest;

public class WindDirection {
    String id;
    double deg;
    String name;

    public String getId() { return id; }

    public double getDeg() { return deg; }

    public String getName() { return name; }
}

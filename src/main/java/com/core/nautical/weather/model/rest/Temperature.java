/*
 * Holds a temperature's id, unit and value; outside its package the fields are read only through
 * the getters.
 */
package com.core.nautical.weather.model.rest;

public class Temperature {
    String id;
    String unit;
    double value;

    public String getId() { return id; }

    public String getUnit() { return unit; }

    public double getValue() { return value; }
}

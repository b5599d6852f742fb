/*
 * Holds one precipitation reading: a value, its minimum and maximum bounds, and a unit string, all
 * filled by its type adapter. The fields are package-private, so the adapter in the same package
 * sets them directly.
 */
package com.core.nautical.weather.model.rest;

public class Precipitation {
    double maxvalue;
    double minvalue;
    String unit;
    double value;

    public double getMaxvalue() {
        return maxvalue;
    }

    public double getMinvalue() {
        return minvalue;
    }

    public String getUnit() {
        return unit;
    }

    public double getValue() {
        return value;
    }

    public void setMaxvalue(double maxvalue) {
        this.maxvalue = maxvalue;
    }

    public void setMinvalue(double minvalue) {
        this.minvalue = minvalue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(double value) {
        this.value = value;
    }
}

/*
 * Holds one wind reading: an id, a name, a Beaufort number and an mps speed, which the transformer
 * shows as m/s. The fields are package-private so the XML adapter in this package can assign them
 * directly.
 */
package com.core.nautical.weather.model.rest;

public class WindSpeed {

    String id;

    int beaufort;

    double mps;

    String name;

    public int getBeaufort() {
        return beaufort;
    }

    public String getId() {
        return id;
    }

    public double getMps() {
        return mps;
    }

    public String getName() {
        return name;
    }

    public void setBeaufort(int beaufort) {
        this.beaufort = beaufort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMps(double mps) {
        this.mps = mps;
    }

    public void setName(String name) {
        this.name = name;
    }
}

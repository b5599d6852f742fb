package com.core.nautical.weather.model.rest;

/**
 * Holds one gust reading: an id string and the mps value, which stays null when its attribute is
 * missing.
 */
public class WindGust {
    String id;

    /**
     * In m/s
     */
    Double mps;

    public String getId() {
        return id;
    }

    public Double getMps() {
        return mps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMps(Double mps) {
        this.mps = mps;
    }
    
}

package com.core.nautical.gpx.parser.model;

import java.util.List;

/** One track segment: its points in order; null when it has none. */
public class Trkseg {
    List<Trkpt> trkpt;

    public List<Trkpt> getTrkpt() {
        return trkpt;
    }

    public void setTrkpt(List<Trkpt> trkpt) {
        this.trkpt = trkpt;
    }
}

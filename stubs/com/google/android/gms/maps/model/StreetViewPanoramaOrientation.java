// Stand-in for play-services-maps (com.google.android.gms.maps.model): StreetViewPanoramaOrientation.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaOrientation {
    public final float tilt, bearing;

    /**
     * Stores values as given; Play services checks the tilt range and wraps the bearing.
     */
    public StreetViewPanoramaOrientation(float tilt, float bearing) { this.tilt = tilt; this.bearing = bearing; }
}

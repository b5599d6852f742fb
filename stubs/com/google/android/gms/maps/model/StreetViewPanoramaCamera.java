// Stand-in for play-services-maps (com.google.android.gms.maps.model): StreetViewPanoramaCamera.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaCamera {
    public final float zoom, tilt, bearing;

    /**
     * Stores values as given; Play services checks the tilt range and wraps the bearing into 0 to
     * 360.
     */
    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) { this.zoom = zoom; this.tilt = tilt; this.bearing = bearing; }
}

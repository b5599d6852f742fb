/*
 * Immutable pair of a bearing and a distance, as returned by VincentyCalculator.
 */
package app.route.core;

public class DistanceBearing {
    private float bearing;
    private float distance;

    public DistanceBearing(float bearing, float distance) {
        this.bearing = bearing;
        this.distance = distance;
    }

    public float getBearing() {
        return bearing;
    }

    public float getDistance() {
        return distance;
    }
}

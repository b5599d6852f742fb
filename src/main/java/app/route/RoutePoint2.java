/*
 * Mutable route vertex that implements Coordinate through its latitude and longitude. It also
 * stores a bearing and a distance that RouteBuilder fills with the values for the leg from the
 * previous point.
 */
package app.route;

import app.location.Coordinate;

public class RoutePoint2 implements Coordinate {
    private double latitude;
    private double longitude;
    /**
     * Zero on the first point of a route built by RouteBuilder.
     */
    private float bearing;
    /**
     * Length of the leg ending at this point, not a cumulative value.
     */
    private float distance;

    public float getBearing() {
        return bearing;
    }

    public float getDistance() {
        return distance;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}

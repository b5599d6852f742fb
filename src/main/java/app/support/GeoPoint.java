package app.support;

import android.location.Location;

import app.hashing.HashBuilder;

public class GeoPoint {
    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A null location yields null rather than a point, so callers must check the result.
     */
    public static GeoPoint fromLocation(Location location) {
        if (location == null) {
            return null;
        }
        return new GeoPoint(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof GeoPoint)) {
            return false;
        }

        GeoPoint p2 = (GeoPoint) obj;

        // Points closer than this many degrees in both directions count as equal.
        double ALLOWED_ERROR = 0.002f;

        // Latitude is checked first and ends the comparison when it differs too much. Example:
        // (10.000, 20.000) and (10.001, 20.0015) are equal because both differences stay under
        // 0.002.
        if (Math.abs(latitude - p2.getLatitude()) > ALLOWED_ERROR) {
            return false;
        }

        if (Math.abs(longitude - p2.getLongitude()) < ALLOWED_ERROR) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // equals tolerates small coordinate differences and is not transitive, so every point
        // shares one hash code to keep equal points in the same bucket.
        return 0;
    }
}

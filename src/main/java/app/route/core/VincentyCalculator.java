/*
 * Computes the distance and initial bearing between two latitude/longitude points on an ellipsoid,
 * refining the longitude difference on the auxiliary sphere until it settles or 20 passes have
 * run. The three public wrappers only reshape their arguments and end in inverse.
 */
package app.route.core;

import com.google.android.gms.maps.model.LatLng;

import app.location.Coordinate;

public class VincentyCalculator {

    /**
     * Takes degrees and returns a DistanceBearing with the bearing in degrees and the distance in
     * meters. If lambda has not settled after 20 passes, the values from the last pass are used as
     * they are.
     */
    public DistanceBearing inverse(double startLatDegree, double startLngDegree, double endLatDegree, double endLngDegree) {
        final double semiMinorAxisMeters = 6356752.3142;
        // flattening of the ellipsoid, (a - b) / a
        final double f = 0.0033528106718309896;
        // second eccentricity squared, (a^2 - b^2) / b^2
        final double secondEccentricitySquared = 0.006739496756586903;
        final double iterationLimit = 20;

        final double startLatRadian = startLatDegree * (Math.PI / 180);
        final double endLatRadian = endLatDegree * (Math.PI / 180);

        // Reduced latitudes: each geodetic latitude is mapped onto the auxiliary sphere through
        // the flattening.
        final double u1 = Math.atan((1 - f) * Math.tan(startLatRadian));
        final double u2 = Math.atan((1 - f) * Math.tan(endLatRadian));

        final double cosU1 = Math.cos(u1);
        final double cosU2 = Math.cos(u2);
        final double sinU1 = Math.sin(u1);
        final double sinU2 = Math.sin(u2);
        final double cosU1CosU2 = cosU1 * cosU2;
        final double sinU1SinU2 = sinU1 * sinU2;

        final double startLngRadian = startLngDegree * (Math.PI / 180);
        final double endLngRadian = endLngDegree * (Math.PI / 180);

        double sigma = 0;
        double deltaSigma = 0;
        double cosSqAlpha = 0;
        double a = 0;
        double cosLambda = 0;
        double sinLambda = 0;
        double cos2Sigma;
        double sinSigma;
        double cosSigma;

        // The first guess for lambda is the plain longitude difference; each pass corrects it by
        // the flattening term.
        double lambda = endLngRadian - startLngRadian;
        double lambdaOrig;

        for (int i = 0; i < iterationLimit; i++) {
            lambdaOrig = lambda;

            cosLambda = Math.cos(lambda);
            sinLambda = Math.sin(lambda);

            final double t1 = cosU2 * sinLambda;
            final double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            final double sinSqSigma = (t1 * t1) + (t2 * t2);

            sinSigma = Math.sqrt(sinSqSigma);
            cosSigma = sinU1SinU2 + (cosU1CosU2 * cosLambda);
            sigma = Math.atan2(sinSigma, cosSigma);

            double sinAlpha;

            // Coincident points give sinSigma 0; forcing sinAlpha to 0 avoids dividing by zero,
            // and sigma 0 then yields a distance of 0.
            if (sinSigma == 0) {
                sinAlpha = 0;
            } else {
                sinAlpha = cosU1CosU2 * sinLambda / sinSigma;
            }

            cosSqAlpha = 1 - sinAlpha * sinAlpha;

            // cosSqAlpha is 0 for a line along the equator, where the cos2Sigma formula would
            // divide by zero.
            if (cosSqAlpha == 0) {
                cos2Sigma = 0;
            } else {
                cos2Sigma = cosSigma - 2 * sinU1SinU2 / cosSqAlpha;
            }

            final double uSquare = cosSqAlpha * secondEccentricitySquared;

            // a and b are series in uSquare that scale the arc length and correct sigma for the
            // ellipsoid.
            a = 1 + (uSquare / 16384) * (4096 + uSquare * (-768 + uSquare * (320 - 175 * uSquare)));

            final double b = (uSquare / 1024) * (256 + uSquare * (-128 + uSquare * (74 - 47 * uSquare)));

            final double c = (f / 16) * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha));
            final double cos2SigmaSq = cos2Sigma * cos2Sigma;

            deltaSigma = b * sinSigma * (cos2Sigma + (b / 4) * (cosSigma * (-1 + 2 * cos2SigmaSq) - (b / 6) * cos2Sigma * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaSq)));

            lambda = endLngRadian - startLngRadian + (1 - c) * f * sinAlpha * (sigma + c * sinSigma * (cos2Sigma + c * cosSigma * (-1 + 2 * cos2Sigma * cos2Sigma)));

            // Relative change of lambda. When both points share a meridian, lambda stays 0, this
            // becomes 0/0 = NaN, the test below is never true, and all 20 passes run with
            // unchanged values.
            final double difference = (lambda - lambdaOrig) / lambda;

            if (Math.abs(difference) < 1e-12) {
                break;
            }
        }

        // Geodesic length = semi-minor axis * a * (sigma - deltaSigma), narrowed to float.
        final float distanceMeters = (float) (semiMinorAxisMeters * a * (sigma - deltaSigma));
        // The initial bearing is measured clockwise from north in the range -180 to 180, using the
        // sin and cos of lambda from the last pass. For example, a point due east gives 90 and a
        // point due west gives -90.
        final float bearingDegree = (float) ((float) Math.atan2(cosU2 * sinLambda, (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda)) * (180 / Math.PI));

        return new DistanceBearing(bearingDegree, distanceMeters);
    }

    public DistanceBearing inverseToCoordinate(LatLng start, Coordinate end) {
        // Unpacks the LatLng fields and the Coordinate getters in start-then-end order for
        // inverse.
        return inverse(start.latitude, start.longitude, end.getLatitude(), end.getLongitude());
    }

    public DistanceBearing calculateBearingAndDistance(double lat1, double lon1, double lat2, double lon2) {
        // Same argument order as inverse: first point, then second point.
        return inverse(lat1, lon1, lat2, lon2);
    }

    public DistanceBearing inverseFrom(LatLng start, Coordinate end) {
        // Goes through inverseToCoordinate, so it gives exactly the same result for the same
        // inputs.
        return inverseToCoordinate(start, end);
    }
    
}

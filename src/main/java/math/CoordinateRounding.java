package math;

/** Rounds a coordinate to a number of decimals, half up. */
public final class CoordinateRounding {
    private CoordinateRounding() {
    }

    public static double round(double value, int decimals) {
        double factor = Math.pow(10, decimals);
        return Math.round(value * factor) / factor;
    }
}

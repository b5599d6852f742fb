package app.util;

import android.content.Context;
import android.location.Location;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import app.res.StringResources;

import app.support.GeoPoint;

import app.time.DurationFormatter;

public class CoordinateFormatter {

  /**
   * Uses the default locale's symbols and half-even rounding, so 12.34 may show as "12.3" or
   * "12,3".
   */
  private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

  private static final int DEGREES = 0;
  private static final int DEGREES_MINUTES = 1;
  private static final int DEGREES_MINUTES_SECONDS = 2;

  private static DecimalFormat decimalFormat;
  static {
    // Pads minutes to two integer digits and three decimals, so 5.5 gives "05.500".
    decimalFormat = new DecimalFormat("00.000");
    DecimalFormatSymbols dotDecimalSymbols = new DecimalFormatSymbols();
    // Forces a dot separator whatever the default locale is, so minute output never uses a comma.
    dotDecimalSymbols.setDecimalSeparator('.');
    decimalFormat.setDecimalFormatSymbols(dotDecimalSymbols);
  }

  /**
   * Converts a coordinate to a string like "DDD:MM.MMM".
   * @param coordinate The coordinate in decimal degrees (-180 - 180).
   * @param outputType One of DEGREES, DEGREES_MINUTES, or DEGREES_MINUTES_SECONDS
   * @return The formatted string. The degrees part of DDD takes no extra leading zeros.
   * Similarly, the minutes part of MM.MMM is not prepended by a zero. Example: "4:59.991".
   */
  public static String formatCoordinate(double coordinate, int outputType) {
    // NaN is tested explicitly because both range comparisons are false for it.
    if (coordinate < -180 || coordinate > 180 || Double.isNaN(coordinate)) {
      throw new IllegalArgumentException("coordinate=" + coordinate);
    }
    if ((outputType != DEGREES) && (outputType != DEGREES_MINUTES)
          && (outputType != DEGREES_MINUTES_SECONDS)) {
      throw new IllegalArgumentException("outputType=" + outputType);
    }

    StringBuilder sb = new StringBuilder();
    // The sign is emitted once here and the rest works on the absolute value, so floor() truncates
    // toward zero.
    if (coordinate < 0) {
      sb.append('-');
      coordinate = -coordinate;
    }

    // The US-locale number format is a DecimalFormat; the cast gives access to applyPattern.
    DecimalFormat format = (DecimalFormat)NumberFormat.getInstance(Locale.US);
    // Allows up to five fraction digits and drops trailing zeros. The US locale keeps '.' as the
    // separator, which formatDegreesMinutes relies on when splitting and parsing.
    format.applyPattern("###.#####");
    if ((outputType == DEGREES_MINUTES) || (outputType == DEGREES_MINUTES_SECONDS)) {
      int degrees = (int)Math.floor(coordinate);
      sb.append(degrees);
      sb.append(':');
      // Example: 4.99985 gives degrees 4 and minutes 0.99985 × 60 = 59.991, so a negative input
      // yields "-4:59.991".
      coordinate = (coordinate - degrees) * 60;
      if (outputType == DEGREES_MINUTES_SECONDS) {
        int minutes = (int)Math.floor(coordinate);
        sb.append(minutes);
        sb.append(':');
        coordinate = (coordinate - minutes) * 60;
      }
    }
    sb.append(format.format(coordinate));
    return sb.toString();
  }

  /**
   * Formats the given coordinate as degrees:minutes.
   * @param coordinate coordinate in decimal degrees to format
   * @return coordinate in degrees and minutes, formatted as a String.
   */
  public static String formatDegreesMinutes(Double coordinate) {
    // Only one full turn is added or removed, so an input beyond ±540 stays out of range and
    // formatCoordinate throws. A null argument throws NullPointerException on unboxing.
    coordinate = normalizeLongitude(coordinate);
    final String coordinateString = CoordinateFormatter.formatCoordinate(coordinate, CoordinateFormatter.DEGREES_MINUTES);
    final String[] splittedDegreeString = coordinateString.split(":");
    // Index 1 holds the minutes part, so "-4:59.991" becomes "-4°59.991'".
    Float splittedFloat = Float.parseFloat(splittedDegreeString[1].replaceFirst("[,\\.]", "."));
    return String.format("%s°%s'", splittedDegreeString[0], decimalFormat.format(splittedFloat));
  }

  /**
   * Formats the given latitude (WGS84) as degrees:minutes.
   * @param latitude latitude in decimal degrees to format
   * @return latitude (WGS84) in degrees and minutes, formatted as a String.
   */
  public static String formatLatitude(Double latitude) {
    String lat = formatDegreesMinutes(latitude);
    // Zero counts as north.
    String dir = latitude >= 0.0 ? "N" : "S";
    return String.format("%s %s", lat, dir);
  }

  /**
   * Formats the given longitude (WGS84) as degrees:minutes.
   * @param longitude longitude in decimal degrees to format
   * @return longitude (WGS84) in degrees and minutes, formatted as a String.
   */
  public static String formatLongitude(Double longitude) {
    String lng = formatDegreesMinutes(longitude);
    // Zero counts as east.
    String dir = longitude >= 0.0 ? "E" : "W";
    return String.format("%s %s", lng, dir);
  }

  /**
   * Formats the bearing as three-digit degrees.
   * @param bearing the bearing angle in degrees.
   * @return bearing from 000° to 359°.
   */
  public static String formatBearing(float bearing) {
    DecimalFormat df = new DecimalFormat("000°");

    // Pads to three digits with half-even rounding, so 5.4 gives "005°".
    String result = df.format(Math.rint(bearing) == 360 ? 0 : bearing);

    // Negative bearings are shifted by a full turn
    if (bearing < 0) {
      df = new DecimalFormat("000°");
      // Example: -90 becomes 270, giving "270°".
      result = df.format(Math.rint(bearing + 360) == 360 ? 0 : bearing + 360);
    }

    return result;
  }

  /**
   * Formats a duration with the given pattern.
   * @param duration Duration
   * @param pattern Duration pattern
   * @param localize Passed on to the duration formatter
   * @return Formatted duration, or "-" if the duration exceeds the int range
   */
  public static String formatDuration(long duration, String pattern, boolean localize) {
    // Durations above Integer.MAX_VALUE show "-". Negative values pass through to the formatter
    // unchanged.
    if (duration > Integer.MAX_VALUE) {
      return "-";
    }

    return DurationFormatter.formatDuration(duration, pattern, localize);
  }

  /**
   * Formats a duration with the localized duration pattern.
   * @param duration Duration
   * @return Formatted duration, or "-" if the duration exceeds the int range
   */
  public static String formatDurationLocalized(Context context, long duration) {
    if (duration > Integer.MAX_VALUE) {
      return "-";
    }

    // The pattern is read from resources, so the output follows the current locale's strings.
    String pattern = context.getString(StringResources.duration_format);

    return DurationFormatter.formatDurationText(duration, pattern);
  }

  /**
   * Formats a distance in nautical miles.
   * @param distanceNm The distance in nautical miles.
   * @return The formatted distance including the unit (nm).
   */
  public static String formatDistanceNm(float distanceNm) {
    String distNm = oneDecimalFormat.format(distanceNm);
    return distNm + " nm";
  }

  /**
   * Shifts a value below -180 or above 180 by one full turn.
   * @param longitude value in degrees
   * @return normalized longitude
   */
  private static double normalizeLongitude(double longitude) {
    if (longitude < -180.0) {
      longitude += 360;
    }
    else if (longitude > 180.0) {
      longitude -= 360;
    }
    return longitude;
  }

  /**
   * Formats the location as latitude, longitude
   * @param location the location
   * @return coordinates formatted as string
   */
  public static String formatLocation(Location location) {
    return formatPoint(new GeoPoint(location.getLatitude(), location.getLongitude()));
  }

  /**
   * Formats the point as latitude, longitude
   * @param point the point
   * @return coordinates formatted as string, or an empty string for no point
   */
  public static String formatPoint(GeoPoint point) {
    // A null point yields an empty string rather than throwing.
    if (point == null) {
      return "";
    }

    return formatLatitude(point.getLatitude()) +
            ", " +
            formatLongitude(point.getLongitude());
  }
}

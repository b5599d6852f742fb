/*
 * Finds sunrise or sunset for the date's day in the given zone. It goes from the day of year to
 * the mean anomaly, true longitude, right ascension and declination; the hour angle then gives a
 * UTC hour, which the zone's offset shifts. The result is that day's midnight plus those seconds.
 */
package astronomy;

import java.util.Calendar;
import java.util.TimeZone;

import geo.Coordinates;

/** Official sunrise and sunset (zenith 90.833°) of a place on a given day, by the almanac algorithm. */
public class SunTimesCalculator {
    private final Coordinates location;
    private final TimeZone timeZone;

    public SunTimesCalculator(Coordinates location, TimeZone timeZone) {
        this.location = location;
        this.timeZone = timeZone;
    }

    public Calendar getSunrise(Calendar date) {
        return compute(date, true);
    }

    public Calendar getSunset(Calendar date) {
        return compute(date, false);
    }

    private Calendar compute(Calendar date, boolean rising) {
        Calendar day = Calendar.getInstance(timeZone);
        day.setTimeInMillis(date.getTimeInMillis());
        double lngHour = location.longitude / 15;
        // Gives a rough event time in days: rising on day 172 at 18° E gives 172 + (6 − 1.2)/24 =
        // 172.2.
        double t = day.get(Calendar.DAY_OF_YEAR) + ((rising ? 6 : 18) - lngHour) / 24;
        double m = 0.9856 * t - 3.289;
        double l = mod(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360);
        double ra = mod(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(l)))), 360);
        // atan only yields −90° to 90°, so this moves ra into l's quadrant before turning degrees
        // into hours.
        ra = (ra + Math.floor(l / 90) * 90 - Math.floor(ra / 90) * 90) / 15;
        double sinDec = 0.39782 * sin(l);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (Math.cos(Math.toRadians(90.833)) - sinDec * sin(location.latitude)) / (cosDec * Math.cos(Math.toRadians(location.latitude)));
        // Clamping avoids NaN on days when the sun never reaches that zenith: cosH above 1 gives h
        // = 0, cosH below −1 gives h = 180, and a time is still returned.
        double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH))));
        double ut = mod((rising ? 360 - h : h) / 15 + ra - 0.06571 * t - 6.622 - lngHour, 24);
        double local = mod(ut + timeZone.getOffset(day.getTimeInMillis()) / 3600000.0, 24);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.SECOND, (int) Math.round(local * 3600));
        return day;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double mod(double value, double by) {
        return ((value % by) + by) % by;
    }
}

package app.time;

import android.content.Context;

import app.res.StringResources;

/**
 * Utility class for formatting timestamps into human-readable relative time strings.
 */
public class TimeAgoFormatter {
    
    /**
     * Formats a timestamp (in milliseconds) into a relative time string.
     * - Less than 1 minute ago: the "just now" string
     * - Otherwise: the "minutes ago" string with the whole number of minutes
     * 
     * @param context The context for accessing string resources
     * @param timestampMillis The timestamp in milliseconds (epoch time)
     * @return A localized, human-readable time string
     */
    public static String formatTimeAgo(Context context, long timestampMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timestampMillis;
        // Whole minutes, truncated: 150000 ms gives 2, and 59999 ms gives 0.
        long minutes = diff / (1000 * 60);
        
        // Future timestamps give a diff of zero or below, so they also show as "just now".
        if (minutes < 1) {
            return context.getString(StringResources.time_just_now);
        } else {
            return context.getString(StringResources.time_minutes_ago, minutes);
        }
    }
}

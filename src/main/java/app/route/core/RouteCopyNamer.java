package app.route.core;

import android.content.Context;

import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res.IntegerResIds;
import app.res.StringResources;

public class RouteCopyNamer {

    /**
     * Example: "Bay (2)" becomes "Bay" plus the route_copy_index text for 3. A name without a
     * suffix gets 1.
     */
    private String makeCopyName(String sourceName) {
        int copyCount = parseCopySuffix(sourceName);
        final String cleanRouteName = sourceName.replaceFirst(" \\([0-9]+\\)$", "");
        final Context context = NauticalCoreApplication.getAppContext();
        final String routeCopyTextFormat = context.getString(StringResources.route_copy_index, copyCount + 1);

        return truncateAndJoin(cleanRouteName, routeCopyTextFormat);
    }

    /**
     * Reads a trailing " (n)" number and returns 0 when there is none. A number too large for int
     * throws NumberFormatException.
     */
    private int parseCopySuffix(String text) {
        final Pattern copyGroupRegex = Pattern.compile(" \\([0-9]+\\)$");
        final Matcher matcher = copyGroupRegex.matcher(text);

        if (matcher.find()) {
            final String copyGroup = matcher.group(0);
            return Integer.parseInt(copyGroup.replaceAll("[()]", "").trim());
        } else {
            return 0;
        }
    }

    /**
     * truncates the first part (namePart) of the given name to match the max name lenght and then adds the suffix
     */
    private String truncateAndJoin(String namePart, String suffix) {
        // The suffix must be shorter than maxLength, or substring gets a negative end and throws.
        // Example: with maxLength 20, an 18-char name and a 4-char suffix, 3 chars are trimmed to
        // make room for the ellipsis, which is then added.
        final int maxLength = NauticalCoreApplication.getAppContext().getResources().getInteger(IntegerResIds.route_name_max_chars);
        final int totalLength = namePart.length() + suffix.length();

        if (totalLength > maxLength) {
            int trimCount = totalLength - maxLength + 1;
            namePart = namePart.substring(0, namePart.length() - trimCount) + "\u2026";
        }

        return namePart + suffix;
    }

    public void prepareRouteCopy(INauticalRoute routeCopy, String copyId, long timestamp) {
        routeCopy.setUuid(copyId);
        routeCopy.setTimestamp(timestamp);
        routeCopy.setName(makeCopyName(routeCopy.getName()));
    }

    public void prepareRouteDetailCopy(INauticalRouteDetail detailCopy, String copyId, long timestamp) {
        detailCopy.setUuid(copyId);
        detailCopy.setTimestamp(timestamp);
    }

}

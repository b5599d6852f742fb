/*
 * Builds user-facing error text from string resources. The limit message starts with the
 * coudnt_log_in string. For a recognised limit exception it adds a second line naming the
 * configured maximum, read from remoteConfig.
 */
package app.auth;

import android.content.Context;

import com.core.nautical.poi.exception.TooManyPOIsException;
import com.core.nautical.route.exception.TooManyPlottersException;
import com.core.nautical.route.exception.TooManyRoutesException;

import app.res.StringResources;

import io.ListUtils;

import config.RemoteConfigSource;

public class ErrorMessageBuilder {

    /**
     * Set by ErrorMessageBuilderMembersInjector.injectLimits. It must be set before
     * getLimitErrorMessage meets a limit exception, because those branches dereference it.
     */
    RemoteConfigSource remoteConfig;

    private String buildMessage(Context context, int message, String detailed) {
        final String commonMessage = context.getString(message);
        // Example: common text A with detail B gives A, a newline, then B. A detail that ListUtils
        // reports as empty returns A alone.
        return ListUtils.isNotEmpty(detailed) ? commonMessage + "\n" + detailed : commonMessage;
    }

    public String getLimitErrorMessage(Context context, Throwable throwable) {
        final String detailedMessage;
        // Checked in the order routes, plotters, POIs, and the first match picks the detail. For
        // example, a route limit of 5 formats gpx_error_max_routes with "5". Any other throwable
        // gets an empty detail.
        if (TooManyRoutesException.isTooManyRoutesException(throwable)) {
            detailedMessage = context.getString(StringResources.gpx_error_max_routes, String.valueOf(remoteConfig.getMaxRoutes()));
        } else if (TooManyPlottersException.isTooManyPlottersException(throwable)) {
            detailedMessage = context.getString(StringResources.gpx_error_max_plotters, String.valueOf(remoteConfig.getMaxPlotters()));
        } else if (TooManyPOIsException.isTooManyPOIsError(throwable)) {
            detailedMessage = context.getString(StringResources.gpx_error_max_pois, String.valueOf(remoteConfig.getMaxPois()));
        } else {
            detailedMessage = "";
        }

        return buildMessage(context, StringResources.coudnt_log_in, detailedMessage);
    }

    @SuppressWarnings("UnusedParameters")
    public String getCommonErrorMessage(Context context, Throwable throwable) {
        return context.getString(StringResources.common_error);
    }

}

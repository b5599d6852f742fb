/*
 * Memberless final class used as Google Play services API options.
 */
package app.api;

public final class ApiClientCallbacks implements com.google.android.gms.common.api.Api.ApiOptions {
}

/*
 * Builds a Credentials client whose options force the save dialog on. It picks the Activity
 * overload when the context is an Activity and the plain Context overload otherwise. It also
 * reports whether Google Play services are usable, which is true only when the availability check
 * returns 0, the success code.
 */
package app.playservices;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;

public final class PlayServicesClient {
    @NonNull
    public static CredentialsClient getClient(@NonNull Context context) {
        CredentialsOptions options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        // An Activity context is cast so that the Activity-bound overload of getClient is used
        // rather than the generic Context one.
        if(context instanceof Activity) {
            return Credentials.getClient(((Activity)context), options);
        }
        return Credentials.getClient(context, options);
    }

    public static boolean isAvailable(@NonNull Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}

package app.playservices;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;

import re.c_2;
import re.e_2;
import re.f_2;

public final class PlayServicesClient {
    @NonNull
    public static e_2 getClient(@NonNull Context context) {
        f_2 options = new f_2.a_2().c().b();
        // An Activity context goes to the Activity overload; any other context uses the Context
        // one.
        if(context instanceof Activity) {
            return c_2.a(((Activity)context), options);
        }
        return c_2.c(context, options);
    }

    public static boolean isAvailable(@NonNull Context context) {
        // 0 is ConnectionResult.SUCCESS; any other status counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}

/*
 * Wraps the navigation Bundle and reads the weather screen's values from it on each call.
 */
package weatherlist;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

/** Arguments of the weather screen, read from the keys its actions write. */
public class WeatherFragmentArgs {
    private final Bundle bundle;

    private WeatherFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static WeatherFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new WeatherFragmentArgs(bundle);
    }

    public boolean getHideMenu() {
        // Reads the singleScreenMode key; an absent key means false.
        return bundle.getBoolean("singleScreenMode");
    }

    public Location getLocation() {
        // Null when no location was passed.
        return bundle.getParcelable("location");
    }
}

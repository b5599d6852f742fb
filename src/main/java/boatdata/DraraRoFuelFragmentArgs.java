package boatdata;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Arguments of the fuel and speed screen, read from the keys its actions write. */
public class DraraRoFuelFragmentArgs {
    private final Bundle bundle;

    private DraraRoFuelFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static DraraRoFuelFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new DraraRoFuelFragmentArgs(bundle);
    }

    public boolean getHideMenu() {
        return bundle.getBoolean("asSingleScreen");
    }
}

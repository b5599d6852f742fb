package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Arguments of the boat type screen, read from the keys its actions write. */
public class BoatDetailsTypeFragmentArgs {
    private final Bundle bundle;

    private BoatDetailsTypeFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static BoatDetailsTypeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new BoatDetailsTypeFragmentArgs(bundle);
    }

    public boolean isOnboarding() {
        return bundle.getBoolean("onBoarding");
    }
}

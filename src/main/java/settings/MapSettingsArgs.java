package settings;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Arguments of the map settings screen, read from the keys its actions write. */
public class MapSettingsArgs {
    private final Bundle bundle;

    private MapSettingsArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static MapSettingsArgs fromBundle(@NonNull Bundle bundle) {
        return new MapSettingsArgs(bundle);
    }

    public boolean getUseCloseMenuFade() {
        return bundle.getBoolean("asSingleScreen");
    }
}

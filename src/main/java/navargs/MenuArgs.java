package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Arguments of the menu, read from the keys its actions write. */
public class MenuArgs {
    private final Bundle bundle;

    private MenuArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static MenuArgs fromBundle(@NonNull Bundle bundle) {
        return new MenuArgs(bundle);
    }

    public boolean getCloseMenu() {
        return bundle.getBoolean("hideMenu");
    }

    public boolean getAnimateClose() {
        return bundle.getBoolean("useCloseMenuFade");
    }
}

/*
 * Wraps the navigation Bundle and reads the profile screen's values from it on each call.
 */
package profile;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.core.nautical.profile.PreferredTab;

/** Arguments of the profile screen, read from the keys its actions write. */
public class ProfileFragmentArgs {
    private final Bundle bundle;

    private ProfileFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new ProfileFragmentArgs(bundle);
    }

    public PreferredTab getPreferredTab() {
        // The cast is applied to whatever the key holds; an absent key gives null.
        return (PreferredTab) bundle.get("preferredTab");
    }

    public boolean getNavigateToMenu() {
        // Reads the asSingleScreen key; an absent key means false.
        return bundle.getBoolean("asSingleScreen");
    }
}

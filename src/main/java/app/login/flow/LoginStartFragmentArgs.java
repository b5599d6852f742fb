/*
 * Holds the one navigation argument of the login start screen, the isFromOnboarding flag, in a
 * string-keyed map. fromBundle reads it from an Android Bundle and falls back to false, the
 * Builder sets it directly, and toBundle writes it back under the same key. equals, hashCode and
 * toString all read the flag through isFromOnboarding(), so they share one view of the map.
 */
package app.login.flow;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Navigation arguments of the login start screen.
 */
public class LoginStartFragmentArgs {
    /**
     * Raw map from argument name to value; the only key used is "isFromOnboarding", stored as a
     * boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    // constructor
    @SuppressWarnings("unchecked")
    private LoginStartFragmentArgs() {
    }

    // private constructor
    @SuppressWarnings("unchecked")
    private LoginStartFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later calls on the same Builder do not change args that
        // were already built.
        this.arguments.putAll(argumentsMap);
    }

    // static Bundle to object
    @SuppressWarnings("unchecked")
    @NonNull
    public static LoginStartFragmentArgs fromBundle(@NonNull
            Bundle bundle) {
        LoginStartFragmentArgs __result = new LoginStartFragmentArgs();
        // Lets the Bundle unparcel its stored values with this app's class loader before any key
        // is read.
        bundle.setClassLoader(LoginStartFragmentArgs.class.getClassLoader());
        // A missing key gives false instead of an error, so a Bundle without the flag still
        // produces args.
        if (bundle.containsKey("isFromOnboarding")) {
            boolean isFromOnboarding;
            isFromOnboarding = bundle.getBoolean("isFromOnboarding");
            __result.arguments.put("isFromOnboarding", isFromOnboarding);
        } else {
            __result.arguments.put("isFromOnboarding", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromOnboarding() {
        // Unboxes the stored Boolean; fromBundle always puts the key, so args made from a Bundle
        // always have a value here.
        return (boolean) arguments.get("isFromOnboarding");
    }

    // object to Bundle
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // When the key is absent, as with a Builder whose setter was never called, false is
        // written, so the output Bundle always carries the flag.
        if (arguments.containsKey("isFromOnboarding")) {
            boolean isFromOnboarding = (boolean) arguments.get("isFromOnboarding");
            __outBundle.putBoolean("isFromOnboarding", isFromOnboarding);
        } else {
            __outBundle.putBoolean("isFromOnboarding", false);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginStartFragmentArgs that = (LoginStartFragmentArgs) object;
        // Args are equal only if both have the key or both lack it, and the flag values then
        // match.
        if (arguments.containsKey("isFromOnboarding") != that.arguments.containsKey("isFromOnboarding")) {
            return false;
        }
        if (isFromOnboarding() != that.isFromOnboarding()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // The result starts at 1, so the hash is 31 for false and 32 for true.
        result = 31 * result + (isFromOnboarding() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "LoginStartFragmentArgs{"
                + "isFromOnboarding=" + isFromOnboarding()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        // builder creator
        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public LoginStartFragmentArgs build() {
            LoginStartFragmentArgs result = new LoginStartFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFromOnboarding(boolean isFromOnboarding) {
            this.arguments.put("isFromOnboarding", isFromOnboarding);
            return this;
        }
    }
}

/*
 * Carries the single required integer argument "id" for the fuel-price update screen, held boxed
 * in a raw map under that key. Instances come from a Bundle or a SavedStateHandle through the
 * static factories, which reject input lacking the key, or from the Builder. toBundle and
 * toSavedStateHandle write the same key back out, so a round trip keeps the value. equals,
 * hashCode and toString all read the id through getId.
 */
package com.core.nautical.gasstation.update;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class UpdateFuelPriceFragmentArgs {

    /**
     * Keyed by argument name; after construction it holds either nothing or an Integer under "id".
     */
    private final HashMap arguments = new HashMap();

    private UpdateFuelPriceFragmentArgs() {
    }

    /**
     * Copies the Builder's map, so later Builder setters do not change an instance already built.
     */
    private UpdateFuelPriceFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static UpdateFuelPriceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UpdateFuelPriceFragmentArgs __result = new UpdateFuelPriceFragmentArgs();
        // Set before reading so the Bundle unmarshals its contents with this app's class loader.
        bundle.setClassLoader(UpdateFuelPriceFragmentArgs.class.getClassLoader());
        // A missing key is an error rather than a default, since id has no fallback value.
        if (bundle.containsKey("id")) {
            int id;
            id = bundle.getInt("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static UpdateFuelPriceFragmentArgs fromSavedStateHandle( @NonNull SavedStateHandle savedStateHandle) {
        UpdateFuelPriceFragmentArgs __result = new UpdateFuelPriceFragmentArgs();
        if (savedStateHandle.contains("id")) {
            int id;
            // The stored value is unboxed into an int here, so the key must hold an Integer.
            id = savedStateHandle.get("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getId() {
        return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes id only when the map holds it, mirroring the map's contents.
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __result.putInt("id", id);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __result.set("id", id);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdateFuelPriceFragmentArgs that = (UpdateFuelPriceFragmentArgs) object;
        // Presence of the key is compared first, then the value itself.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For id 5 this yields 31 * 1 + 5 = 36.
        result = 31 * result + getId();
        return result;
    }

    @Override
    public String toString() {
        return "UpdateFuelPriceFragmentArgs{"
                + "id=" + getId()
                + "}";
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's arguments, so its id can be changed without
         * touching the original.
         */
        public Builder(@NonNull UpdateFuelPriceFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int id) {
            this.arguments.put("id", id);
        }

        @NonNull
        public UpdateFuelPriceFragmentArgs build() {
            UpdateFuelPriceFragmentArgs result = new UpdateFuelPriceFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public UpdateFuelPriceFragmentArgs.Builder setId(int id) {
            this.arguments.put("id", id);
            return this;
        }

        public int getId() {
            return (int) arguments.get("id");
        }
    }
}

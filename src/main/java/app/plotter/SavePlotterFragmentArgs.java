/*
 * Reads the arguments of the save-plotter screen from a Bundle. isInitialSaveMode is optional and
 * defaults to false, while plotterId is required and must be non-null. Both values sit in one map
 * that the getters, equals, hashCode and toString read back.
 */
package app.plotter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class SavePlotterFragmentArgs {
    private final HashMap arguments = new HashMap();

    private SavePlotterFragmentArgs() {
    }

    @NonNull
    public static  SavePlotterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SavePlotterFragmentArgs __result = new SavePlotterFragmentArgs();
        // Set before any reads so that stored values can be unpacked.
        bundle.setClassLoader(SavePlotterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isInitialSaveMode")) {
            boolean isInitialSaveMode;
            isInitialSaveMode = bundle.getBoolean("isInitialSaveMode");
            __result.arguments.put("isInitialSaveMode", isInitialSaveMode);
        } else {
            // A missing flag is stored as false, so the map always holds the key and the unboxing
            // in isInitialSaveMode never sees null.
            __result.arguments.put("isInitialSaveMode", false);
        }
        if (bundle.containsKey("plotterId")) {
            String plotterId;
            plotterId = bundle.getString("plotterId");
            // A key that is present but maps to null fails the same way as a missing one.
            if (plotterId == null) {
                throw new IllegalArgumentException("Argument \"plotterId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("plotterId", plotterId);
        } else {
            throw new IllegalArgumentException("Required argument \"plotterId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean isInitialSaveMode() {
        return (boolean) arguments.get("isInitialSaveMode");
    }

    @NonNull
    public boolean getInitialSaveMode() {
        // Alias that returns the same value as isInitialSaveMode.
        return isInitialSaveMode();
    }

    public String getPlotterId() {
        return (String) arguments.get("plotterId");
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
        SavePlotterFragmentArgs that = (SavePlotterFragmentArgs) object;
        // Both instances always hold both keys after fromBundle, so these presence checks only
        // matter if the map were filled some other way.
        if (arguments.containsKey("isInitialSaveMode") != that.arguments.containsKey("isInitialSaveMode")) {
            return false;
        }
        if (isInitialSaveMode() != that.isInitialSaveMode()) {
            return false;
        }
        if (arguments.containsKey("plotterId") != that.arguments.containsKey("plotterId")) {
            return false;
        }
        if (getPlotterId() != null ? !getPlotterId().equals(that.getPlotterId()) : that.getPlotterId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With the flag true and id "a": 31 * 1 + 1 = 32, then 31 * 32 + 97 = 1089.
        result = 31 * result + (isInitialSaveMode() ? 1 : 0);
        result = 31 * result + (getPlotterId() != null ? getPlotterId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SavePlotterFragmentArgs{"
                + "isInitialSaveMode=" + isInitialSaveMode()
                + ", plotterId=" + getPlotterId()
                + "}";
    }
}

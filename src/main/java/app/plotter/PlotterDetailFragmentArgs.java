/*
 * Reads the navigation arguments of the plotter detail screen from a Bundle into an immutable
 * holder keyed by name. fromBundle is the only way to build one, and getPlotterId reads back the
 * stored value. equals, hashCode and toString are all derived from that single value.
 */
package app.plotter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PlotterDetailFragmentArgs {
    /**
     * Raw map from argument name to value, filled only inside fromBundle.
     */
    private final HashMap arguments = new HashMap();

    private PlotterDetailFragmentArgs() {
    }

    @NonNull
    public static  PlotterDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlotterDetailFragmentArgs __result = new PlotterDetailFragmentArgs();
        // Sets the class loader before any reads so that values stored in the bundle can be
        // unpacked.
        bundle.setClassLoader(PlotterDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("plotterId")) {
            String plotterId;
            plotterId = bundle.getString("plotterId");
            // A key that is present but maps to null is rejected just like a missing key, so a
            // built instance always holds a non-null id.
            if (plotterId == null) {
                throw new IllegalArgumentException("Argument \"plotterId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("plotterId", plotterId);
        } else {
            throw new IllegalArgumentException("Required argument \"plotterId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getPlotterId() {
        // The cast is unchecked; fromBundle only ever stores a String under this key.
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
        PlotterDetailFragmentArgs that = (PlotterDetailFragmentArgs) object;
        if (arguments.containsKey("plotterId") != that.arguments.containsKey("plotterId")) {
            return false;
        }
        // Compares the ids by value, for example "a" equals another "a".
        if (getPlotterId() != null ? !getPlotterId().equals(that.getPlotterId()) : that.getPlotterId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With id "a" this gives 31 * 1 + 97 = 128.
        result = 31 * result + (getPlotterId() != null ? getPlotterId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlotterDetailFragmentArgs{"
                + "plotterId=" + getPlotterId()
                + "}";
    }
}

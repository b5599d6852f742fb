/*
 * Reads the edit route screen's arguments from an Android Bundle into a string-keyed map. routeId
 * and pinLocation become null when they are absent, and a missing fromGalteTro throws. The getters
 * cast the map entries back, and equals, hashCode and toString are built from those getters.
 * Instances come only from fromBundle, since the constructor is private.
 */
package app.route.core;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the edit route screen.
 */
public class EditRouteFragmentArgs {
    /**
     * routeId and pinLocation are optional and may be null. fromGalteTro is required.
     */
    private final HashMap arguments = new HashMap();

    // private constructor
    @SuppressWarnings("unchecked")
    private EditRouteFragmentArgs() {
    }

    // static Bundle to object
    @SuppressWarnings("unchecked")
    @NonNull
    public static EditRouteFragmentArgs fromBundle(@NonNull
            Bundle bundle) {
        EditRouteFragmentArgs __result = new EditRouteFragmentArgs();
        // Lets the Bundle unparcel values such as the Location with this app's class loader.
        bundle.setClassLoader(EditRouteFragmentArgs.class.getClassLoader());
        String routeId;
        // Either branch puts the key, so after fromBundle all three keys are always present.
        if (bundle.containsKey("routeId")) {
            routeId = bundle.getString("routeId");
            __result.arguments.put("routeId", routeId);
        } else {
            __result.arguments.put("routeId", null);
        }
        Location pinLocation;
        if (bundle.containsKey("pinLocation")) {
            // android.location.Location implements Parcelable, so this check always passes and the
            // exception branch is not reached for this type.
            if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
                pinLocation = (Location) bundle.get("pinLocation");
            } else {
              throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("pinLocation", pinLocation);
        } else {
            __result.arguments.put("pinLocation", null);
        }
        if (bundle.containsKey("fromGalteTro")) {
            boolean fromGalteTro;
            fromGalteTro = bundle.getBoolean("fromGalteTro");
            __result.arguments.put("fromGalteTro", fromGalteTro);
        } else {
            // There is no default for this flag; a Bundle without it fails here before any args
            // object is returned.
            throw new IllegalArgumentException("Required argument \"fromGalteTro\" is missing "
                    + "and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromGalteTro() {
        // Safe to unbox because fromBundle stores this key every time it returns.
        return (boolean) arguments.get("fromGalteTro");
    }

    @SuppressWarnings("unchecked")
    public Location getPinLocation() {
        return (Location) arguments.get("pinLocation");
    }

    @SuppressWarnings("unchecked")
    public String getRouteId() {
        return (String) arguments.get("routeId");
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
        EditRouteFragmentArgs that = (EditRouteFragmentArgs) object;
        if (arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
            return false;
        }
        // Null-safe comparison: two null routeIds count as equal, and null never equals a non-null
        // id.
        if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
            return false;
        }
        if (arguments.containsKey("pinLocation") != that.arguments.containsKey("pinLocation")) {
            return false;
        }
        if (getPinLocation() != null ? !getPinLocation().equals(that.getPinLocation()) : that.getPinLocation() != null) {
            return false;
        }
        // With args built by fromBundle, every key is present on both sides, so each containsKey
        // check passes and only the value checks decide.
        if (arguments.containsKey("fromGalteTro") != that.arguments.containsKey("fromGalteTro")) {
            return false;
        }
        if (isFromGalteTro() != that.isFromGalteTro()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Each field folds in as result = 31 * result + fieldHash. For example, a null routeId, a
        // null pin and true give 31 * (31 * (31 * 1 + 0) + 0) + 1 = 29792.
        result = 31 * result + (getRouteId() != null ? getRouteId().hashCode() : 0);
        result = 31 * result + (getPinLocation() != null ? getPinLocation().hashCode() : 0);
        result = 31 * result + (isFromGalteTro() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "EditRouteFragmentArgs{"
            + "routeId=" + getRouteId()
            + ", pinLocation=" + getPinLocation()
            + ", fromGalteTro=" + isFromGalteTro()
            + "}";
    }
}

/*
 * Rebuilds the two navigation arguments for the saved-place editing screen from a Bundle and
 * exposes them through typed getters. fromBundle is the only way to get an instance, because the
 * constructor is private. It throws IllegalArgumentException when either key is absent or when the
 * location is null. Both values live in one untyped map, which the getters, equals, hashCode and
 * toString all read.
 */
package app.poi;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class EditSavedPlaceFragmentArgs {
    /**
     * Keyed by the strings "location" and "id". After fromBundle both keys are always present,
     * though the id value may be null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EditSavedPlaceFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditSavedPlaceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditSavedPlaceFragmentArgs __result = new EditSavedPlaceFragmentArgs();
        // Set before reading so that the Parcelable Location is unmarshalled with this class's
        // loader.
        bundle.setClassLoader(EditSavedPlaceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("location")) {
            if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
                Location location = (Location) bundle.get("location");
                if (location == null) {
                    throw new IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("location", location);
            } else {
                throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("id")) {
            // Unlike location, a present but null id is accepted and stored as null. getString
            // also returns null when the stored value is not a String.
            String id = bundle.getString("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getId() {
        return (String)arguments.get("id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Location getLocation() {
        // Never null on an instance from fromBundle, which rejects a null location.
        return (Location)arguments.get("location");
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
        EditSavedPlaceFragmentArgs that = (EditSavedPlaceFragmentArgs) object;
        // fromBundle always stores both keys, so these presence checks always pass for its
        // instances and the value comparisons decide equality.
        if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
            return false;
        }
        if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        // Location is mixed in before id, so swapping these two lines changes every hash.
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditSavedPlaceFragmentArgs{" +
                "location=" + getLocation() +
                ", id=" + getId() +
                "}";
    }
}

/*
 * Wraps the single required int argument harbourId. fromBundle reads it from a Bundle and throws
 * IllegalArgumentException when the key is absent. The value is boxed into a private map, and
 * getHarbourId unboxes it for equals, hashCode and toString.
 */
package app.harbour;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class HarbourDetailsFragmentArgs {
    private final HashMap values;

    private HarbourDetailsFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static HarbourDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HarbourDetailsFragmentArgs __result = new HarbourDetailsFragmentArgs();
        bundle.setClassLoader(HarbourDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("harbourId")) {
            // getInt yields a primitive, so no null check follows here.
            int harbourId = bundle.getInt("harbourId");
            __result.values.put("harbourId", harbourId);
            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"harbourId\" is missing and does not have an android:defaultValue");
        }
    }

    public int getHarbourId() {
        // Unboxes the stored Integer. fromBundle always stores one, so this never unboxes null.
        return (Integer) this.values.get("harbourId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            HarbourDetailsFragmentArgs that = (HarbourDetailsFragmentArgs) object;
            if (this.values.containsKey("harbourId") != that.values.containsKey("harbourId")) {
                return false;
            } else {
                return this.getHarbourId() == that.getHarbourId();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With one field the hash is 31 + harbourId, so harbourId 5 gives 36. Very large ids make
        // the sum wrap in int arithmetic.
        __result = 31 * __result + this.getHarbourId();
        return __result;
    }

    @Override
    public String toString() {
        return "HarbourDetailsFragmentArgs{harbourId=" + this.getHarbourId() + "}";
    }
}

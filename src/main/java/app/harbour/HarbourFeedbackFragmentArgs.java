/*
 * Reads the required long argument harbourId from a Bundle and throws IllegalArgumentException
 * when the key is absent. The value is stored boxed in a private map and serves getHarbourId,
 * equals, hashCode and toString.
 */
package app.harbour;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class HarbourFeedbackFragmentArgs {
    private final HashMap values;

    private HarbourFeedbackFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static HarbourFeedbackFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HarbourFeedbackFragmentArgs __result = new HarbourFeedbackFragmentArgs();
        bundle.setClassLoader(HarbourFeedbackFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("harbourId")) {
            // Read with getLong, so the id here is 64-bit, and as a primitive it needs no null
            // check.
            long harbourId = bundle.getLong("harbourId");
            __result.values.put("harbourId", harbourId);
            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"harbourId\" is missing and does not have an android:defaultValue");
        }
    }

    public long getHarbourId() {
        // Unboxes the stored Long. fromBundle always stores one, so this never unboxes null.
        return (Long) this.values.get("harbourId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            HarbourFeedbackFragmentArgs that = (HarbourFeedbackFragmentArgs) object;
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
        // XORs the high 32 bits of the id into its low 32 bits to fold it into an int. For id 5
        // the high half is 0, so the fold gives 5 and the result is 31 + 5 = 36. For id 4294967296
        // the halves are 1 and 0, so the fold gives 1 and the result is 32.
        __result = 31 * __result + (int) (this.getHarbourId() ^ this.getHarbourId() >>> 32);
        return __result;
    }

    @Override
    public String toString() {
        return "HarbourFeedbackFragmentArgs{harbourId=" + this.getHarbourId() + "}";
    }
}

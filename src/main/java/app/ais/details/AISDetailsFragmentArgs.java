/*
 * Reads the required AISData value out of a navigation Bundle and keeps it in a small immutable
 * holder. The private constructor leaves fromBundle as the only way in, and it either stores a
 * non-null AISModelCompact under "AISData" or throws, so getAISData on any instance returns that
 * stored object. equals, hashCode and toString each work from that single entry.
 */
package app.ais.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.ais.model.aisplus.AISModelCompact;

import java.io.Serializable;
import java.util.HashMap;

public class AISDetailsFragmentArgs {
    /**
     * Raw map keyed by argument name; getAISData casts the stored value back to AISModelCompact.
     */
    private final HashMap arguments = new HashMap();

    private AISDetailsFragmentArgs() {
    }

    @NonNull
    public static AISDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AISDetailsFragmentArgs aISDetailsFragmentArgs = new AISDetailsFragmentArgs();
        // Set before any read so that a parcelled AISModelCompact can be rebuilt with the classes
        // of this app's loader.
        bundle.setClassLoader(AISDetailsFragmentArgs.class.getClassLoader());
        // containsKey separates an absent key, which falls through to the missing-argument error,
        // from a key that holds null, which is rejected below.
        if (bundle.containsKey("AISData")) {
            if (!Parcelable.class.isAssignableFrom(AISModelCompact.class) && !Serializable.class.isAssignableFrom(AISModelCompact.class)) {
                throw new UnsupportedOperationException(AISModelCompact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AISModelCompact aISModelCompact = (AISModelCompact) bundle.get("AISData");
            if (aISModelCompact == null) {
                throw new IllegalArgumentException("Argument \"AISData\" is marked as non-null but was passed a null value.");
            }
            aISDetailsFragmentArgs.arguments.put("AISData", aISModelCompact);
            return aISDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"AISData\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public AISModelCompact getAISData() {
        return (AISModelCompact) this.arguments.get("AISData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AISDetailsFragmentArgs aISDetailsFragmentArgs = (AISDetailsFragmentArgs) obj;
        if (this.arguments.containsKey("AISData") != aISDetailsFragmentArgs.arguments.containsKey("AISData")) {
            return false;
        }
        return getAISData() != null ? getAISData().equals(aISDetailsFragmentArgs.getAISData()) : aISDetailsFragmentArgs.getAISData() == null;
    }

    @Override
    public int hashCode() {
        // Example: data whose hashCode is 5 gives 31 + 5 = 36.
        return 31 + (getAISData() != null ? getAISData().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AISDetailsFragmentArgs{AISData=" + getAISData() + "}";
    }
}

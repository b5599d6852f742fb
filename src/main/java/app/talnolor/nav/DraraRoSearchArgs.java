/*
 * Reads and holds the single required navigation argument "brandAndModel" from a Bundle.
 * fromBundle checks, in order, that the key is present, that the argument class is Parcelable or
 * Serializable, and that the stored value is not null. Only after all three checks pass is the
 * value put into the private map that the getter, equals, hashCode and toString read. Instances
 * come only from fromBundle because the constructor is private.
 */
package app.talnolor.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.drararo.repository.BoatBrandModelBundle;

import java.io.Serializable;
import java.util.HashMap;

public class DraraRoSearchArgs {
    private final HashMap values;

    private DraraRoSearchArgs() {
        super();
        this.values = new HashMap();
    }

    @NonNull
    public static DraraRoSearchArgs fromBundle(@NonNull Bundle bundle) {
        DraraRoSearchArgs args = new DraraRoSearchArgs();
        // The class loader is set before any read so the Bundle can unmarshal the app's
        // BoatBrandModelBundle class; the default loader might not find it.
        bundle.setClassLoader(DraraRoSearchArgs.class.getClassLoader());
        if(!bundle.containsKey("brandAndModel")) {
            throw new IllegalArgumentException("Required argument \"brandAndModel\" is missing and does not have an android:defaultValue");
        }
        // Runs after the key check. It tests the class's declared types, not the stored value, so
        // it fails the same way for every call if the class implements neither interface.
        if(!Parcelable.class.isAssignableFrom(BoatBrandModelBundle.class) && !Serializable.class.isAssignableFrom(BoatBrandModelBundle.class)) {
            throw new UnsupportedOperationException(BoatBrandModelBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        BoatBrandModelBundle brandAndModel = (BoatBrandModelBundle)bundle.get("brandAndModel");
        // A key that is present but maps to null is rejected separately from a missing key, so the
        // two cases get different messages.
        if(brandAndModel == null) {
            throw new IllegalArgumentException("Argument \"brandAndModel\" is marked as non-null but was passed a null value.");
        }
        args.values.put("brandAndModel", brandAndModel);
        return args;
    }

    @NonNull
    public BoatBrandModelBundle getBrandAndModel() {
        return (BoatBrandModelBundle)this.values.get("brandAndModel");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o != null && this.getClass() == o.getClass()) {
            DraraRoSearchArgs other = (DraraRoSearchArgs)o;
            // Compares presence of the key first, so one object holding the key cannot equal
            // another that lacks it.
            if(this.values.containsKey("brandAndModel") != other.values.containsKey("brandAndModel")) {
                return false;
            }
            return this.getBrandAndModel() == null ? other.getBrandAndModel() == null : this.getBrandAndModel().equals(other.getBrandAndModel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses 31 as the base: a null argument hashes to 31, and otherwise the value's hash is
        // added to 31.
        return 0x1F + (this.getBrandAndModel() == null ? 0 : this.getBrandAndModel().hashCode());
    }

    @Override
    public String toString() {
        return "DraraRoSearchModelFragmentArgs{brandAndModel=" + this.getBrandAndModel() + "}";
    }
}

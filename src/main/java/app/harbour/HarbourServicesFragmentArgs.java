/*
 * Reads two required arguments from a Bundle into a private map behind typed getters: a
 * HarbourServicesList under servicesList and a String under harbourName. fromBundle checks them in
 * that order and throws at the first one that is absent or null, so each instance it returns holds
 * both. equals compares presence and then value for servicesList first and harbourName second.
 * hashCode folds the same two values in the same order, so the two stay consistent as long as
 * HarbourServicesList's own equals and hashCode agree.
 */
package app.harbour;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.harbours.HarbourServicesList;

import java.io.Serializable;
import java.util.HashMap;

public class HarbourServicesFragmentArgs {
    private final HashMap values;

    private HarbourServicesFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static HarbourServicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HarbourServicesFragmentArgs __result = new HarbourServicesFragmentArgs();
        // Sets this class's loader on the Bundle, which it needs to unparcel a
        // HarbourServicesList.
        bundle.setClassLoader(HarbourServicesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("servicesList")) {
            // Checks at run time that HarbourServicesList is Parcelable or Serializable. The
            // result depends only on the class, so it is the same on every call; when it fails,
            // UnsupportedOperationException is thrown instead of IllegalArgumentException.
            if (Parcelable.class.isAssignableFrom(HarbourServicesList.class)
                    || Serializable.class.isAssignableFrom(HarbourServicesList.class)) {
                // The untyped get is cast directly, so a value of another type under this key
                // throws ClassCastException rather than IllegalArgumentException.
                HarbourServicesList servicesList = (HarbourServicesList) bundle.get("servicesList");
                if (servicesList == null) {
                    throw new IllegalArgumentException("Argument \"servicesList\" is marked as non-null but was passed a null value.");
                }

                __result.values.put("servicesList", servicesList);
                // harbourName is checked only after servicesList has passed, so a bundle missing
                // both reports servicesList.
                if (bundle.containsKey("harbourName")) {
                    String harbourName = bundle.getString("harbourName");
                    if (harbourName == null) {
                        throw new IllegalArgumentException("Argument \"harbourName\" is marked as non-null but was passed a null value.");
                    }

                    __result.values.put("harbourName", harbourName);
                    return __result;
                } else {
                    throw new IllegalArgumentException("Required argument \"harbourName\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(HarbourServicesList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"servicesList\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public String getHarbourName() {
        return (String) this.values.get("harbourName");
    }

    @NonNull
    public HarbourServicesList getServicesList() {
        return (HarbourServicesList) this.values.get("servicesList");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            HarbourServicesFragmentArgs that = (HarbourServicesFragmentArgs) object;
            if (this.values.containsKey("servicesList") != that.values.containsKey("servicesList")) {
                return false;
            } else if (this.getServicesList() != null ? !this.getServicesList().equals(that.getServicesList()) : that.getServicesList() != null) {
                return false;
            } else if (this.values.containsKey("harbourName") != that.values.containsKey("harbourName")) {
                return false;
            } else {
                return this.getHarbourName() != null ? this.getHarbourName().equals(that.getHarbourName()) : that.getHarbourName() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // A null servicesList would add 0 here, though fromBundle never stores null.
        __result = 31 * __result + (this.getServicesList() != null ? this.getServicesList().hashCode() : 0);
        __result = 31 * __result + (this.getHarbourName() != null ? this.getHarbourName().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "HarbourServicesFragmentArgs{servicesList=" + this.getServicesList() + ", harbourName=" + this.getHarbourName() + "}";
    }
}

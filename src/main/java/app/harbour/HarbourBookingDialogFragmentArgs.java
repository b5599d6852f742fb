/*
 * Reads three required string arguments, date, mooringoLink and dockspotLink, from a Bundle into a
 * private map and returns them through typed getters. The constructor is private, so fromBundle is
 * the only way to get an instance, and each instance it returns holds all three keys with non-null
 * values. equals, hashCode and toString all read through those getters, so two instances built
 * from bundles with the same three strings compare equal and hash alike.
 */
package app.harbour;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class HarbourBookingDialogFragmentArgs {
    /**
     * Keyed by the argument names. fromBundle fills it, and no method changes it afterwards.
     */
    private final HashMap values;

    private HarbourBookingDialogFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static HarbourBookingDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HarbourBookingDialogFragmentArgs __result = new HarbourBookingDialogFragmentArgs();
        // Sets this class's loader on the Bundle before any read, because Bundle uses it when
        // unparceling its contents.
        bundle.setClassLoader(HarbourBookingDialogFragmentArgs.class.getClassLoader());
        // Arguments are checked in a fixed order: date, then mooringoLink, then dockspotLink. The
        // first one that is absent throws IllegalArgumentException naming only that key, so a
        // bundle missing both links reports mooringoLink. Keys other than these three are ignored.
        if (bundle.containsKey("date")) {
            String date = bundle.getString("date");
            // A key that is present but holds null is rejected too, with a different message from
            // the one for an absent key.
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }

            __result.values.put("date", date);
            if (bundle.containsKey("mooringoLink")) {
                String mooringoLink = bundle.getString("mooringoLink");
                if (mooringoLink == null) {
                    throw new IllegalArgumentException("Argument \"mooringoLink\" is marked as non-null but was passed a null value.");
                }

                __result.values.put("mooringoLink", mooringoLink);
                if (bundle.containsKey("dockspotLink")) {
                    String dockspotLink = bundle.getString("dockspotLink");
                    if (dockspotLink == null) {
                        throw new IllegalArgumentException("Argument \"dockspotLink\" is marked as non-null but was passed a null value.");
                    }

                    __result.values.put("dockspotLink", dockspotLink);
                    return __result;
                } else {
                    throw new IllegalArgumentException("Required argument \"dockspotLink\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"mooringoLink\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public String getDate() {
        // The cast cannot fail, because fromBundle stores only a String under this key.
        return (String) this.values.get("date");
    }

    @NonNull
    public String getDockspotLink() {
        return (String) this.values.get("dockspotLink");
    }

    @NonNull
    public String getMooringoLink() {
        return (String) this.values.get("mooringoLink");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            HarbourBookingDialogFragmentArgs that = (HarbourBookingDialogFragmentArgs) object;
            // For each key, presence is compared first and then the value, null-safely, in the
            // same order fromBundle reads them. The first difference returns false at once.
            if (this.values.containsKey("date") != that.values.containsKey("date")) {
                return false;
            } else if (this.getDate() != null ? !this.getDate().equals(that.getDate()) : that.getDate() != null) {
                return false;
            } else if (this.values.containsKey("mooringoLink") != that.values.containsKey("mooringoLink")) {
                return false;
            } else if (this.getMooringoLink() != null ? !this.getMooringoLink().equals(that.getMooringoLink()) : that.getMooringoLink() != null) {
                return false;
            } else if (this.values.containsKey("dockspotLink") != that.values.containsKey("dockspotLink")) {
                return false;
            } else {
                return this.getDockspotLink() != null ? this.getDockspotLink().equals(that.getDockspotLink()) : that.getDockspotLink() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Folds the three strings with the usual multiplier of 31, in the order date,
        // mooringoLink, dockspotLink. Equal instances hash alike because equals compares the same
        // three values.
        __result = 31 * __result + (this.getDate() != null ? this.getDate().hashCode() : 0);
        __result = 31 * __result + (this.getMooringoLink() != null ? this.getMooringoLink().hashCode() : 0);
        __result = 31 * __result + (this.getDockspotLink() != null ? this.getDockspotLink().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "HarbourBookingDialogFragmentArgs{date=" + this.getDate() + ", mooringoLink=" + this.getMooringoLink() + ", dockspotLink=" + this.getDockspotLink() + "}";
    }
}

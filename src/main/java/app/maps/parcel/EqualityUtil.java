/*
 * Null-tolerant equality: the same reference (including both null) is true, a null first with a
 * non-null second is false, and otherwise first.equals(second) decides.
 */
package app.maps.parcel;

public final class EqualityUtil {
    public static boolean equal(Object first, Object second) {
        boolean z = true;
        if(first != second) {
            if(first != null) {
                z = first.equals(second);
            }
            else {
                z = false;
            }
            return z;
        }
        return true;
    }
}

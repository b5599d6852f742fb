/*
 * Null-tolerant emptiness checks on raw collections.
 */
package app.support;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection) {
        // Short-circuit order matters, because isEmpty is only reached once null is ruled out.
        return collection == null || collection.isEmpty();
    }
    
    public static boolean isNotEmpty(Collection collection) {
        return !isNullOrEmpty(collection);
    }
}

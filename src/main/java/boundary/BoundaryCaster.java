/*
 * Wraps a reflection InvocationHandler as an instance of the given support-library boundary
 * interface by handing both to BoundaryInterfaceReflectionUtil.
 */
package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class BoundaryCaster {
    public static <T> T cast(Class<T> clazz, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler);
    }
}

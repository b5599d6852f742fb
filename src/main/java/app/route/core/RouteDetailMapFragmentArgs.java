/*
 * Reads the route detail map screen's arguments from an Android Bundle. routeId is required and
 * must be non-null, while asSingleScreen falls back to false. The values sit in a string-keyed map
 * that the getters, equals, hashCode and toString read back.
 */
package app.route.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Navigation arguments of the route detail map screen.
 */
public class RouteDetailMapFragmentArgs {
    private final HashMap arguments = new HashMap();

    // private constructor
    @SuppressWarnings("unchecked")
    private RouteDetailMapFragmentArgs() {
    }

    // static Bundle to object
    @SuppressWarnings("unchecked")
    @NonNull
    public static RouteDetailMapFragmentArgs fromBundle(@NonNull
            Bundle bundle) {
        RouteDetailMapFragmentArgs __result = new RouteDetailMapFragmentArgs();
        // Lets the Bundle unparcel its values with this app's class loader before the keys are
        // read.
        bundle.setClassLoader(RouteDetailMapFragmentArgs.class.getClassLoader());
        String routeId;
        if (bundle.containsKey("routeId")) {
            routeId = bundle.getString("routeId");
            // A key that is present but holds null is rejected as well, so getRouteId never
            // returns null for args built here.
            if (routeId == null) {
                throw new IllegalArgumentException("Argument \"routeId\" is marked as non-null "
                        + "but was passed a null value.");
            }
            __result.arguments.put("routeId", routeId);
        } else {
            // A Bundle without routeId fails with an exception and no args object is built.
            throw new IllegalArgumentException("Required argument \"routeId\" is missing "
                    + "and does not have an android:defaultValue");
        }
        if (bundle.containsKey("asSingleScreen")) {
            boolean asSingleScreen;
            asSingleScreen = bundle.getBoolean("asSingleScreen");
            __result.arguments.put("asSingleScreen", asSingleScreen);
        } else {
            // A missing flag gives false, so a Bundle holding only routeId gives a map screen that
            // is not a single screen.
            __result.arguments.put("asSingleScreen", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isAsSingleScreen() {
        return (boolean) arguments.get("asSingleScreen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRouteId() {
        // Marked NonNull because fromBundle refuses a missing or null routeId.
        return (String) arguments.get("routeId");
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
        RouteDetailMapFragmentArgs that = (RouteDetailMapFragmentArgs) object;
        // Both keys are always stored by fromBundle, so the containsKey checks match for any two
        // instances, and the value comparisons decide equality.
        if (arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
            return false;
        }
        if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
            return false;
        }
        if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
            return false;
        }
        if (isAsSingleScreen() != that.isAsSingleScreen()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Hash = 31 * (31 + routeId.hashCode()) + (1 if asSingleScreen, else 0).
        result = 31 * result + (getRouteId() != null ? getRouteId().hashCode() : 0);
        result = 31 * result + (isAsSingleScreen() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "RouteDetailMapFragmentArgs{"
            + "routeId=" + getRouteId()
            + ", asSingleScreen=" + isAsSingleScreen()
            + "}";
    }
}

/*
 * Builds the navigation requests that leave the route detail map; a NavController navigates by
 * reading the action id and argument Bundle of each returned NavDirections. The pop exit carries
 * no arguments, while the edit and menu exits return nested classes that keep arguments in a
 * private map filled by the constructor and chained setters. Each getArguments call rebuilds a
 * Bundle from that map and writes a default for any key not stored, so the destination always
 * finds every argument key. equals compares key presence as well as values, while hashCode uses
 * only the values the getters report.
 */
package com.core.nautical.route;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class RouteDetailMapFragmentDirections {
    /**
     * fromGalteTro is the one required argument. routeId is optional and set on the returned
     * object.
     */
    @NonNull
    public static ActionRouteDetailMapFragmentToEditRouteFragment actionRouteDetailMapFragmentToEditRouteFragment(boolean fromGalteTro) {
        // The flag is stored right away, so the returned object already carries it even if
        // setRouteId is never called.
        return new ActionRouteDetailMapFragmentToEditRouteFragment(fromGalteTro);
    }

    @NonNull
    public static ActionRouteDetailMapFragmentToMenuFragment actionRouteDetailMapFragmentToMenuFragment() {
        return new ActionRouteDetailMapFragmentToMenuFragment();
    }

    @NonNull
    public static NavDirections actionRouteDetailMapFragmentPop() {
        // ActionOnlyNavDirections sends only this action id, with an empty bundle.
        return new ActionOnlyNavDirections(ResourceIds.action_routeDetailMapFragment_pop);
    }

    /**
     * fromGalteTro is stored at construction, so its key is always present. routeId is present
     * only after setRouteId. No method of this class stores pinLocation, so that key is always
     * absent.
     */
    public static class ActionRouteDetailMapFragmentToEditRouteFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; whether a key is present, not just its value,
         * decides what getArguments writes and what equals compares.
         */
        private final HashMap arguments = new HashMap();

        @NonNull
        public ActionRouteDetailMapFragmentToEditRouteFragment setRouteId(String routeId) {
            // Accepts and stores null; the key then counts as present, so equals tells this object
            // apart from one where setRouteId was never called, even though routeId is null in
            // both bundles.
            this.arguments.put("routeId", routeId);
            return this;
        }

        private ActionRouteDetailMapFragmentToEditRouteFragment(boolean fromGalteTro) {
            this.arguments.put("fromGalteTro", Boolean.valueOf(fromGalteTro));
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("routeId")) {
                __result.putString("routeId", (String) this.arguments.get("routeId"));
            } else {
                // An unset routeId is still written, as a null string, so the key is always in the
                // bundle.
                __result.putString("routeId", null);
            }
            if (this.arguments.containsKey("pinLocation")) {
                Location location = (Location) this.arguments.get("pinLocation");
                // Stored as Parcelable when possible (or when null), otherwise as Serializable
                if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
                    __result.putParcelable("pinLocation", (Parcelable) Parcelable.class.cast(location));
                } else if (Serializable.class.isAssignableFrom(Location.class)) {
                    __result.putSerializable("pinLocation", (Serializable) Serializable.class.cast(location));
                } else {
                    throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Since pinLocation is never stored, this branch is the one that runs, and it
                // still writes the key with a null value.
                __result.putSerializable("pinLocation", null);
            }
            // The constructor always stores fromGalteTro, so this check always passes and the
            // flag always reaches the bundle.
            if (this.arguments.containsKey("fromGalteTro")) {
                __result.putBoolean("fromGalteTro", (Boolean) this.arguments.get("fromGalteTro"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_routeDetailMapFragment_to_editRouteFragment;
        }

        public String getRouteId() {
            // Returns null both when routeId was never set and when it was set to null.
            return (String) this.arguments.get("routeId");
        }

        public Location getPinLocation() {
            // Returns null for every instance, as nothing stores this key.
            return (Location) this.arguments.get("pinLocation");
        }

        public boolean getFromGalteTro() {
            // Unboxes without a presence check; this cannot throw, because the constructor always
            // stores the key.
            return (Boolean) this.arguments.get("fromGalteTro");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRouteDetailMapFragmentToEditRouteFragment that = (ActionRouteDetailMapFragmentToEditRouteFragment) object;
            // routeId and pinLocation compare presence first and then null-safe values;
            // pinLocation is absent on both sides for every instance, so its two checks always
            // pass.
            if (this.arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
                return false;
            }
            if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
                return false;
            }
            if (this.arguments.containsKey("pinLocation") != that.arguments.containsKey("pinLocation")) {
                return false;
            }
            if (getPinLocation() != null ? !getPinLocation().equals(that.getPinLocation()) : that.getPinLocation() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromGalteTro") != that.arguments.containsKey("fromGalteTro")) {
                return false;
            }
            if (getFromGalteTro() != that.getFromGalteTro()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // result holds the fromGalteTro term: 1 when true, otherwise 0. With routeId and
            // pinLocation both null and fromGalteTro true, result2 = 31 * 31 * 31 = 29791, and
            // the hash is (29791 + 1) * 31 + actionId = 923552 + actionId. Int overflow wraps.
            int result = 0;
            int result2 = ((((1 * 31) + (getRouteId() != null ? getRouteId().hashCode() : 0)) * 31) + (getPinLocation() != null ? getPinLocation().hashCode() : 0)) * 31;
            if (getFromGalteTro()) {
                result = 1;
            }
            return ((result2 + result) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionRouteDetailMapFragmentToEditRouteFragment(actionId=" + getActionId() + "){routeId=" + getRouteId() + ", pinLocation=" + getPinLocation() + ", fromGalteTro=" + getFromGalteTro() + "}";
        }
    }

    public static class ActionRouteDetailMapFragmentToMenuFragment implements NavDirections {
        /**
         * Only hideMenu is ever stored; useCloseMenuFade has no setter, so it always reads as
         * true.
         */
        private final HashMap arguments = new HashMap();

        @NonNull
        public ActionRouteDetailMapFragmentToMenuFragment setHideMenu(boolean hideMenu) {
            this.arguments.put("hideMenu", Boolean.valueOf(hideMenu));
            return this;
        }

        private ActionRouteDetailMapFragmentToMenuFragment() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideMenu")) {
                __result.putBoolean("hideMenu", (Boolean) this.arguments.get("hideMenu"));
            } else {
                __result.putBoolean("hideMenu", false);
            }
            if (this.arguments.containsKey("useCloseMenuFade")) {
                __result.putBoolean("useCloseMenuFade", (Boolean) this.arguments.get("useCloseMenuFade"));
            } else {
                // An unset useCloseMenuFade is written as true, matching what getUseCloseMenuFade
                // reports.
                __result.putBoolean("useCloseMenuFade", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_routeDetailMapFragment_to_menuFragment;
        }

        public boolean getHideMenu() {
            // Conditional form of the presence-and-value test: an absent key gives false, a
            // present one its stored value.
            return this.arguments.containsKey("hideMenu") ? (Boolean) this.arguments.get("hideMenu") : false;
        }

        public boolean getUseCloseMenuFade() {
            // An absent key gives true, the same default getArguments writes.
            return this.arguments.containsKey("useCloseMenuFade") ? (Boolean) this.arguments.get("useCloseMenuFade") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRouteDetailMapFragmentToMenuFragment that = (ActionRouteDetailMapFragmentToMenuFragment) object;
            if (this.arguments.containsKey("hideMenu") != that.arguments.containsKey("hideMenu")) {
                return false;
            }
            if (getHideMenu() != that.getHideMenu()) {
                return false;
            }
            // Both sides always lack useCloseMenuFade, so this check passes and the value check
            // below compares true with true.
            if (this.arguments.containsKey("useCloseMenuFade") != that.arguments.containsKey("useCloseMenuFade")) {
                return false;
            }
            if (getUseCloseMenuFade() != that.getUseCloseMenuFade()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            int i;
            int i2 = 1;
            if (getHideMenu()) {
                i = 1;
            } else {
                i = 0;
            }
            int result2 = ((result * 31) + i) * 31;
            if (!getUseCloseMenuFade()) {
                i2 = 0;
            }
            // A default instance hashes to (31 * 31 + 1) * 31 = 29822 plus the action id;
            // setHideMenu(true) raises result2 from 961 to 992, giving 30783 plus the id.
            return ((result2 + i2) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionRouteDetailMapFragmentToMenuFragment(actionId=" + getActionId() + "){hideMenu=" + getHideMenu() + ", useCloseMenuFade=" + getUseCloseMenuFade() + "}";
        }
    }
}

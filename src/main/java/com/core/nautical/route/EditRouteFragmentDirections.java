/*
 * Builds the navigation requests that leave the route-editing screen. Each static factory returns
 * a NavDirections, and a NavController reads its action id and argument bundle when navigating.
 * Two exits carry no arguments and use ActionOnlyNavDirections. The other three return nested
 * classes that keep their arguments in a private map, filled by a required constructor argument or
 * by chained setters, and turn it into a Bundle on demand, writing a default for each key never
 * set. Equality and hashing in those classes follow the stored keys and values.
 */
package com.core.nautical.route;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class EditRouteFragmentDirections {
    @NonNull
    public static ActionEditRouteFragmentToRouteDetailMapFragment actionEditRouteFragmentToRouteDetailMapFragment(@NonNull String routeId) {
        return new ActionEditRouteFragmentToRouteDetailMapFragment(routeId);
    }

    @NonNull
    public static NavDirections actionEditRouteFragmentToAutoRouteDraraRoFragment() {
        return new ActionOnlyNavDirections(ResourceIds.action_editRouteFragment_to_autoRouteDraraRoFragment);
    }

    @NonNull
    public static ActionEditRouteFragmentToGalteTroFragment actionEditRouteFragmentToGalteTroFragment() {
        return new ActionEditRouteFragmentToGalteTroFragment();
    }

    @NonNull
    public static ActionEditRouteFragmentToMenuFragment actionEditRouteFragmentToMenuFragment() {
        return new ActionEditRouteFragmentToMenuFragment();
    }

    @NonNull
    public static NavDirections actionEditRouteFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_editRouteFragment_pop);
    }

    public static class ActionEditRouteFragmentToRouteDetailMapFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; a key is present only once the constructor or
         * a setter has stored it, and getArguments, the getters, equals and hashCode all branch on
         * that presence.
         */
        private final HashMap arguments = new HashMap();

        @NonNull
        public ActionEditRouteFragmentToRouteDetailMapFragment setAsSingleScreen(boolean asSingleScreen) {
            this.arguments.put("asSingleScreen", Boolean.valueOf(asSingleScreen));
            return this;
        }

        private ActionEditRouteFragmentToRouteDetailMapFragment(@NonNull String routeId) {
            // The @NonNull annotation is not enforced at run time, so this explicit check is what
            // keeps a null route id out of the map.
            if (routeId == null) {
                throw new IllegalArgumentException("Argument \"routeId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("routeId", routeId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so the map is read again every time and
            // defaults are filled in anew.
            Bundle __result = new Bundle();
            // The constructor always stores routeId and nothing removes it, so this branch always
            // runs.
            if (this.arguments.containsKey("routeId")) {
                __result.putString("routeId", (String) this.arguments.get("routeId"));
            }
            if (this.arguments.containsKey("asSingleScreen")) {
                __result.putBoolean("asSingleScreen", (Boolean) this.arguments.get("asSingleScreen"));
            } else {
                // An unset asSingleScreen is written as false, the same value getAsSingleScreen
                // reports, so the destination always finds the key.
                __result.putBoolean("asSingleScreen", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_editRouteFragment_to_routeDetailMapFragment;
        }

        @NonNull
        public String getRouteId() {
            // Never null, because the constructor refuses a null route id and no setter replaces
            // it.
            return (String) this.arguments.get("routeId");
        }

        public boolean getAsSingleScreen() {
            // Short-circuits on a missing key before unboxing, so an unset flag reads as false
            // instead of throwing.
            return this.arguments.containsKey("asSingleScreen") && (Boolean) this.arguments.get("asSingleScreen");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditRouteFragmentToRouteDetailMapFragment that = (ActionEditRouteFragmentToRouteDetailMapFragment) object;
            if (this.arguments.containsKey("routeId") != that.arguments.containsKey("routeId")) {
                return false;
            }
            if (getRouteId() != null ? !getRouteId().equals(that.getRouteId()) : that.getRouteId() != null) {
                return false;
            }
            // Presence is compared before value, so an object that called setAsSingleScreen(false)
            // is unequal to one that never called it, even though both produce the same bundle.
            if (this.arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
                return false;
            }
            if (getAsSingleScreen() != that.getAsSingleScreen()) {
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
            int i2 = 0;
            if (getRouteId() != null) {
                i = getRouteId().hashCode();
            } else {
                i = 0;
            }
            // Example with routeId "a" (hash 97) and asSingleScreen false: ((31 + 97) * 31 + 0) *
            // 31 = 123008, and the action id is then added.
            int result2 = ((((result * 31) + i) * 31) + (getAsSingleScreen() ? 1 : 0)) * 31;
            // i2 ends up equal to the action id in every case, since a zero id leaves i2 at its
            // starting zero.
            if (getActionId() != 0) {
                i2 = getActionId();
            }
            return result2 + i2;
        }

        @Override
        public String toString() {
            // Shows the values the getters report, so an unset flag appears with its default
            // rather than being left out.
            return "ActionEditRouteFragmentToRouteDetailMapFragment(actionId=" + getActionId() + "){routeId=" + getRouteId() + ", asSingleScreen=" + getAsSingleScreen() + "}";
        }
    }

    public static class ActionEditRouteFragmentToGalteTroFragment implements NavDirections {
        /**
         * Only routeStarted is ever stored here; no method of this class puts onBoarding or
         * asSingleScreen, so those two keys stay absent.
         */
        private final HashMap arguments = new HashMap();

        @NonNull
        public ActionEditRouteFragmentToGalteTroFragment setRouteStarted(boolean routeStarted) {
            this.arguments.put("routeStarted", Boolean.valueOf(routeStarted));
            return this;
        }

        /**
         * Private and empty: there is no required argument, and instances come only from the
         * factory method.
         */
        private ActionEditRouteFragmentToGalteTroFragment() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Because onBoarding is never stored, this branch falls through to false;
            // asSingleScreen below behaves the same, so of the three booleans in the bundle only
            // routeStarted can be true.
            if (this.arguments.containsKey("onBoarding")) {
                __result.putBoolean("onBoarding", (Boolean) this.arguments.get("onBoarding"));
            } else {
                __result.putBoolean("onBoarding", false);
            }
            if (this.arguments.containsKey("routeStarted")) {
                __result.putBoolean("routeStarted", (Boolean) this.arguments.get("routeStarted"));
            } else {
                __result.putBoolean("routeStarted", false);
            }
            if (this.arguments.containsKey("asSingleScreen")) {
                __result.putBoolean("asSingleScreen", (Boolean) this.arguments.get("asSingleScreen"));
            } else {
                __result.putBoolean("asSingleScreen", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_editRouteFragment_to_galteTroFragment;
        }

        public boolean getOnBoarding() {
            // Same missing-key rule as getArguments: an absent key reads as false without
            // unboxing.
            return this.arguments.containsKey("onBoarding") && (Boolean) this.arguments.get("onBoarding");
        }

        public boolean getRouteStarted() {
            return this.arguments.containsKey("routeStarted") && (Boolean) this.arguments.get("routeStarted");
        }

        public boolean getAsSingleScreen() {
            return this.arguments.containsKey("asSingleScreen") && (Boolean) this.arguments.get("asSingleScreen");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditRouteFragmentToGalteTroFragment that = (ActionEditRouteFragmentToGalteTroFragment) object;
            // Each of the three keys is checked for presence and then value, so
            // setRouteStarted(false) makes an object unequal to a fresh one.
            if (this.arguments.containsKey("onBoarding") != that.arguments.containsKey("onBoarding")) {
                return false;
            }
            if (getOnBoarding() != that.getOnBoarding()) {
                return false;
            }
            if (this.arguments.containsKey("routeStarted") != that.arguments.containsKey("routeStarted")) {
                return false;
            }
            if (getRouteStarted() != that.getRouteStarted()) {
                return false;
            }
            if (this.arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
                return false;
            }
            if (getAsSingleScreen() != that.getAsSingleScreen()) {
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
            // i2 starts at 1 and is cleared when routeStarted is false, giving 1 or 0 like the
            // other boolean terms.
            int i2 = 1;
            if (getOnBoarding()) {
                i = 1;
            } else {
                i = 0;
            }
            int result2 = ((result * 31) + i) * 31;
            if (!getRouteStarted()) {
                i2 = 0;
            }
            // With every flag false, result2 = 31 * 31 = 961 and result3 = (961 * 31) * 31 =
            // 923521; with routeStarted true it becomes (962 * 31) * 31 = 924482; the action id is
            // added last.
            int result3 = (((result2 + i2) * 31) + (getAsSingleScreen() ? 1 : 0)) * 31;
            return result3 + getActionId();
        }

        @Override
        public String toString() {
            return "ActionEditRouteFragmentToGalteTroFragment(actionId=" + getActionId() + "){onBoarding=" + getOnBoarding() + ", routeStarted=" + getRouteStarted() + ", asSingleScreen=" + getAsSingleScreen() + "}";
        }
    }

    public static class ActionEditRouteFragmentToMenuFragment implements NavDirections {
        /**
         * Only hideMenu can be stored; no method of this class puts useCloseMenuFade, so that key
         * stays absent and reads as its default.
         */
        private final HashMap arguments = new HashMap();

        @NonNull
        public ActionEditRouteFragmentToMenuFragment setHideMenu(boolean hideMenu) {
            this.arguments.put("hideMenu", Boolean.valueOf(hideMenu));
            return this;
        }

        private ActionEditRouteFragmentToMenuFragment() {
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
                // Unlike every other flag in this file, useCloseMenuFade defaults to true when
                // unset.
                __result.putBoolean("useCloseMenuFade", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_editRouteFragment_to_menuFragment;
        }

        public boolean getHideMenu() {
            return this.arguments.containsKey("hideMenu") && (Boolean) this.arguments.get("hideMenu");
        }

        public boolean getUseCloseMenuFade() {
            // Negated presence test: a missing key returns true without a lookup, and a present
            // key returns its stored value.
            return !this.arguments.containsKey("useCloseMenuFade") || (Boolean) this.arguments.get("useCloseMenuFade");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditRouteFragmentToMenuFragment that = (ActionEditRouteFragmentToMenuFragment) object;
            if (this.arguments.containsKey("hideMenu") != that.arguments.containsKey("hideMenu")) {
                return false;
            }
            if (getHideMenu() != that.getHideMenu()) {
                return false;
            }
            // useCloseMenuFade is never stored, so both sides lack the key and both this check and
            // the value check below pass.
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
            // i2 starts at 1 to match the true default of useCloseMenuFade and is cleared only if
            // the getter reports false.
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
            // With the defaults (hideMenu false, fade true), result2 = 961 and the hash is (961 +
            // 1) * 31 = 29822 plus the action id.
            return ((result2 + i2) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionEditRouteFragmentToMenuFragment(actionId=" + getActionId() + "){hideMenu=" + getHideMenu() + ", useCloseMenuFade=" + getUseCloseMenuFade() + "}";
        }
    }
}

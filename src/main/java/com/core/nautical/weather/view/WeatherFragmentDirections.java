/*
 * Builds navigation actions that lead away from the weather screen: one to the menu screen that
 * carries two boolean arguments, and a pop action with none. The menu action keeps only values set
 * through its setter in a map and works out the rest each time they are read, so getArguments, the
 * getters, equals and hashCode must all use the same defaults.
 */
package com.core.nautical.weather.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.res.ResourceIds;

public class WeatherFragmentDirections {
  @NonNull
  public static ActionWeatherFragmentToMenuFragment actionWeatherFragmentToMenuFragment() {
    return new ActionWeatherFragmentToMenuFragment();
  }

  @NonNull
  public static NavDirections actionWeatherFragmentPop() {
    // The pop action has no arguments, so an ActionOnlyNavDirections holding just the action id is
    // enough.
    return new ActionOnlyNavDirections(ResourceIds.action_weatherFragment_pop);
  }

  public static class ActionWeatherFragmentToMenuFragment implements NavDirections {
    /**
     * Holds only keys that were set explicitly, in a raw map, so each value is cast back to
     * boolean when read. There is no setter for useCloseMenuFade, so that key is never stored and
     * always resolves to its default.
     */
    private final HashMap arguments = new HashMap();

    private ActionWeatherFragmentToMenuFragment() {
    }

    @NonNull
    public ActionWeatherFragmentToMenuFragment setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Unset keys get defaults here: hideMenu false, useCloseMenuFade true. The getters below
      // apply the same defaults.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __result.putBoolean("hideMenu", hideMenu);
      } else {
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_weatherFragment_to_menuFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideMenu() {
      return arguments.containsKey("hideMenu") ? (boolean) arguments.get("hideMenu") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseMenuFade() {
      return arguments.containsKey("useCloseMenuFade") ? (boolean) arguments.get("useCloseMenuFade") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWeatherFragmentToMenuFragment that = (ActionWeatherFragmentToMenuFragment) object;
      // Presence is compared before value, so an action with hideMenu set to false is not equal to
      // one where it was left unset, though both read false.
      if (arguments.containsKey("hideMenu") != that.arguments.containsKey("hideMenu")) {
        return false;
      }
      if (getHideMenu() != that.getHideMenu()) {
        return false;
      }
      if (arguments.containsKey("useCloseMenuFade") != that.arguments.containsKey("useCloseMenuFade")) {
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
      // Hashes the resolved values rather than presence, so two actions that differ only in
      // whether a key was set share a hash code, which equals allows.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWeatherFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}

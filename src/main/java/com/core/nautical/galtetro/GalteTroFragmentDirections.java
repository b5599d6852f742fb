/*
 * Builds the navigation actions that leave the GalteTro screen: a pop action that carries only an
 * action id, and a menu action whose two boolean arguments live in a private map. getArguments
 * copies that map into a Bundle when the navigator asks for it. A caller gets the menu action from
 * actionToMenuFragment, may chain setHideMenu, then hands the object to navigation. equals,
 * hashCode and toString read the same map, so two actions built with the same calls compare equal.
 */
package com.core.nautical.galtetro;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.NavDirections;

public class GalteTroFragmentDirections {
  /**
   * Returns an argument-free action identified only by the pop resource id.
   */
  @NonNull
  public static NavDirections actionGalteTroFragmentPop() {
    return new ActionOnlyNavDirections(ResourceIds.action_galteTroFragment_pop);
  }

  @NonNull
  public static ActionGalteTroToMenuFragment actionToMenuFragment() {
    return new ActionGalteTroToMenuFragment();
  }

  /**
   * Holds the menu action's arguments; keys missing from the map fall back to defaults when the
   * Bundle is built, false for hideMenu and true for useCloseMenuFade.
   */
  public static class ActionGalteTroToMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionGalteTroToMenuFragment that = (ActionGalteTroToMenuFragment) object;
      // Key presence is compared on its own before the value, so an object with hideMenu stored is
      // never equal to one without that key.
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
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __outArguments.putBoolean("hideMenu", hideMenu);
      } else {
        __outArguments.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __outArguments.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        __outArguments.putBoolean("useCloseMenuFade", true);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_galteTroFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    /**
     * Returns true when the key is absent, the same default getArguments writes, so the getter and
     * the Bundle agree.
     */
    public boolean getUseCloseMenuFade() {
      if (!arguments.containsKey("useCloseMenuFade")) {
        return true;
      }
      return (boolean) arguments.get("useCloseMenuFade");
    }

    /**
     * Stores the flag in the map and returns this, so the call can be chained before the action is
     * handed to navigation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGalteTroToMenuFragment setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    private ActionGalteTroToMenuFragment() {
    }

    @Override
    public String toString() {
      return "ActionGalteTroFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}

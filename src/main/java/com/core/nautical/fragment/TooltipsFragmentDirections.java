/*
 * Builds the navigation request from the tooltips screen to the menu screen. The static factory
 * returns a builder whose two optional boolean flags are kept in a private map. getArguments turns
 * that map into a Bundle, writing hideMenu as false and useCloseMenuFade as true when a flag was
 * never set, and getActionId names the action to follow. equals, hashCode and toString read the
 * flags through the getters.
 */
package com.core.nautical.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.res.ResourceIds;

public class TooltipsFragmentDirections {
  @NonNull
  public static ActionTooltipsToMenu actionTooltipsFragmentToMenuFragment() {
    return new ActionTooltipsToMenu();
  }

  public static class ActionTooltipsToMenu implements NavDirections {
    /**
     * Raw map from argument name to boxed value; only the setters write it, so a key is present
     * only after its setter has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionTooltipsToMenu() {
    }

    @NonNull
    public ActionTooltipsToMenu setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @NonNull
    public ActionTooltipsToMenu setUseCloseMenuFade(boolean useCloseMenuFade) {
      this.arguments.put("useCloseMenuFade", useCloseMenuFade);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __outBundle.putBoolean("hideMenu", hideMenu);
      } else {
        __outBundle.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __outBundle.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        __outBundle.putBoolean("useCloseMenuFade", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_tooltipsFragment_to_menuFragment;
    }

    /**
     * No default here, unlike getArguments: the stored Boolean is unboxed directly, so setHideMenu
     * must have been called first.
     */
    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    public boolean getUseCloseMenuFade() {
      return (boolean) arguments.get("useCloseMenuFade");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTooltipsToMenu that = (ActionTooltipsToMenu) object;
      // Presence of a key is compared before its value, so a flag set explicitly and one left
      // unset are never equal, even when their Bundles hold the same value.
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
      // Example with both flags true: 31*1+1 = 32, then 31*32+1 = 993, then 31*993 plus the action
      // id gives 30783 plus the action id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTooltipsFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}

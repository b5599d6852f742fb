/*
 * Builds navigation directions that leave the fuel screen: an argument-less pop action and a menu
 * action. The menu action keeps its two boolean arguments in a map until getArguments copies them
 * into a Bundle. Unset arguments fall back to defaults (hideMenu false, useCloseMenuFade true) in
 * the Bundle, in the getters, and so in hashCode and toString. equals also tells apart a value set
 * explicitly from a default one. No method writes useCloseMenuFade, so it always takes its default
 * here.
 */
package com.core.nautical.drararo.fuel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DraraRoFuelFragmentDirections {
  private DraraRoFuelFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDraraRoFuelFragmentPop() {
    // The pop action has no arguments, so its Bundle is empty.
    return new ActionOnlyNavDirections(ResourceIds.action_draraRoFuelFragment_pop);
  }

  @NonNull
  public static DraraRoFuelFragmentToMenuAction actionToMenu() {
    return new DraraRoFuelFragmentToMenuAction();
  }

  public static class DraraRoFuelFragmentToMenuAction implements NavDirections {
    /**
     * Raw map keyed by argument name; an entry exists only for an argument that was set
     * explicitly, which lets getArguments and equals tell set values from defaults.
     */
    private final HashMap arguments = new HashMap();

    private DraraRoFuelFragmentToMenuAction() {
    }

    @NonNull
    public DraraRoFuelFragmentToMenuAction setHideMenu(boolean hideMenu) {
      // The boolean is boxed on put; a later call overwrites the entry, and returning this allows
      // chained calls.
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        // The unboxing cast succeeds because only setHideMenu writes this key, always with a
        // boolean.
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __result.putBoolean("hideMenu", hideMenu);
      } else {
        // The default is written explicitly, so the Bundle always contains both keys.
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // Nothing writes useCloseMenuFade, so this branch is always taken and the Bundle gets
        // true.
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_draraRoFuelFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      return arguments.containsKey("hideMenu") ? (boolean) arguments.get("hideMenu") : false;
    }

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
      DraraRoFuelFragmentToMenuAction that = (DraraRoFuelFragmentToMenuAction) object;
      // A fresh action and one given setHideMenu(false) return the same getHideMenu() but fail
      // here, so they are unequal even though their hashCodes match.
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
      // Hashes the resolved values: with defaults the result runs 1, 31, 962, then 29822 plus the
      // action id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDraraRoFuelFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}

/*
 * Builds the two actions that leave the distance measuring screen. Each holds its arguments in a
 * private map and turns it into a Bundle when the navigator calls getArguments. The menu action
 * takes an optional hideMenu flag through a chainable setter and always reports useCloseMenuFade,
 * which is true unless stored. The DraraRoFuel action has one flag, asSingleScreen, which is false
 * unless stored. equals and hashCode go through the getters plus the action id.
 */
package com.core.nautical.measuredistance;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.NavDirections;

public class MeasureDistanceFragmentDirections {
  /**
   * Returns a new action with an empty map, so every flag takes its default.
   */
  @NonNull
  public static ActionMeasureDistanceToDraraRoFuelFragment actionToDraraRoFuelFragment() {
    return new ActionMeasureDistanceToDraraRoFuelFragment();
  }

  @NonNull
  public static ActionMeasureDistanceToMenuFragment actionToMenuFragment() {
    return new ActionMeasureDistanceToMenuFragment();
  }

  /**
   * Entries in arguments are boxed Boolean values; getArguments always emits both keys whether or
   * not they were stored.
   */
  public static class ActionMeasureDistanceToMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionMeasureDistanceToMenuFragment that = (ActionMeasureDistanceToMenuFragment) object;
      // When a key is set in one object and missing in the other, the comparison ends here, before
      // any value is read.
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

    /**
     * With hideMenu set to false and useCloseMenuFade absent: 31*1+0=31, then 31*31+1=962, then
     * 962*31=29822 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Missing entries become false for hideMenu and true for useCloseMenuFade, the same defaults
     * as the other menu action classes.
     */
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
      return ResourceIds.action_measureDistanceFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    /**
     * Short-circuits to true when the key is missing; otherwise it unboxes the stored value,
     * giving the same result as the ternary form used elsewhere.
     */
    public boolean getUseCloseMenuFade() {
      return !arguments.containsKey("useCloseMenuFade") || (boolean) arguments.get("useCloseMenuFade");
    }

    /**
     * Overwrites any earlier hideMenu value and returns this so calls chain.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMeasureDistanceToMenuFragment setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    /**
     * Private, so instances come from the factories of the outer class.
     */
    @SuppressWarnings("unchecked")
    private ActionMeasureDistanceToMenuFragment() {
    }

    @Override
    public String toString() {
      return "ActionMeasureDistanceFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }

  /**
   * DraraRoFuel action that carries only asSingleScreen.
   */
  public static class ActionMeasureDistanceToDraraRoFuelFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionMeasureDistanceToDraraRoFuelFragment that = (ActionMeasureDistanceToDraraRoFuelFragment) object;
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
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

    /**
     * With asSingleScreen false: 31*1+0=31, then 31*31=961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Writes asSingleScreen even when it is unset, defaulting to false.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outArguments.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outArguments.putBoolean("asSingleScreen", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_measureDistanceFragment_to_draraRoFuelFragment;
    }

    public boolean getAsSingleScreen() {
      return arguments.containsKey("asSingleScreen") ? (boolean) arguments.get("asSingleScreen") : false;
    }

    @SuppressWarnings("unchecked")
    private ActionMeasureDistanceToDraraRoFuelFragment() {
    }

    /**
     * Prints the flag through its getter, so an unset flag shows as false.
     */
    @Override
    public String toString() {
      return "ActionMeasureDistanceFragmentToDraraRoFuelFragment(actionId=" + getActionId() + "){"
          + "asSingleScreen=" + getAsSingleScreen()
          + "}";
    }
  }
}

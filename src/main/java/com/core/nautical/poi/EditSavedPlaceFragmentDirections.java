/*
 * Wraps the navigation action from the edit-saved-place screen to the menu screen as a
 * NavDirections value that a NavController can follow. Callers get an instance from
 * actionToMenuFragment, optionally chain setHideMenu, and hand it over. Values wait in a private
 * map until getArguments copies them into a Bundle, filling each absent key with its default.
 */
package com.core.nautical.poi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.res.ResourceIds;

public class EditSavedPlaceFragmentDirections {
  @NonNull
  public static ActionEditSavedPlaceToMenuFragment actionToMenuFragment() {
    // Each call returns a fresh action with nothing set, so both keys resolve to their defaults
    // until changed.
    return new ActionEditSavedPlaceToMenuFragment();
  }

  public static class ActionEditSavedPlaceToMenuFragment implements NavDirections {
    /**
     * Raw map holding only the values callers set; a missing key means the default applies. Only
     * setHideMenu writes to it, so useCloseMenuFade always resolves to true here.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditSavedPlaceToMenuFragment() {
    }

    @NonNull
    public ActionEditSavedPlaceToMenuFragment setHideMenu(boolean hideMenu) {
      // The boolean is autoboxed, and returning this allows chaining, e.g.
      // actionToMenuFragment().setHideMenu(true).
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always written: after only setHideMenu(true), the Bundle holds hideMenu=true
      // and useCloseMenuFade=true.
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
      return ResourceIds.action_editSavedPlaceFragment_to_menuFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideMenu() {
      // Same default as getArguments() when the value was never set
      if (!arguments.containsKey("hideMenu")) {
        return false;
      }
      return (boolean) arguments.get("hideMenu");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseCloseMenuFade() {
      // Same default as getArguments() when the value was never set
      if (!arguments.containsKey("useCloseMenuFade")) {
        return true;
      }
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
      ActionEditSavedPlaceToMenuFragment that = (ActionEditSavedPlaceToMenuFragment) object;
      // Presence is compared as well as value, so an action with hideMenu set to false differs
      // from one never set, though both read false.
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
      // Hashes resolved values only, so actions differing just in key presence share a hash, which
      // equals allows. With both defaults: 31*1+0=31, then 31*31+1=962, then 962*31 plus the
      // action id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditSavedPlaceFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}

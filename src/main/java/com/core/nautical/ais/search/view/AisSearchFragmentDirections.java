/*
 * Builds the navigation request from the AIS search screen to the menu screen, carrying the
 * hideMenu and useCloseMenuFade booleans. The returned ActionToMenuFragment keeps explicitly set
 * values in a map, and setHideMenu returns the same object for chaining. getArguments copies the
 * map into a Bundle, writing false for an absent hideMenu and true for an absent useCloseMenuFade.
 * Nothing here sets useCloseMenuFade, so its value is always true.
 */
package com.core.nautical.ais.search.view;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.NavDirections;

public class AisSearchFragmentDirections {
  @NonNull
  public static ActionToMenuFragment toMenuFragment() {
    return new ActionToMenuFragment();
  }

  public static class ActionToMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMenuFragment() {
    }

    @SuppressWarnings("unchecked")

    public boolean getHideMenu() {
      return (boolean) arguments.get("hideMenu");
    }

    @SuppressWarnings("unchecked")

    public boolean getUseCloseMenuFade() {
      return arguments.containsKey("useCloseMenuFade") ? (boolean) arguments.get("useCloseMenuFade") : true;
    }

    @NonNull
    public ActionToMenuFragment setHideMenu(boolean hideMenu) {
      this.arguments.put("hideMenu", hideMenu);
      return this;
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
      ActionToMenuFragment that = (ActionToMenuFragment) object;
      // Key presence is compared first, so two actions differ as soon as only one of them had
      // setHideMenu called.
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
      // With hideMenu true and useCloseMenuFade true, the result is 30783 plus the action id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only an explicit hideMenu is copied; otherwise the Bundle gets false, so the destination
      // always receives both keys.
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
      // Identifies the search-to-menu action, and both equals and hashCode fold it in.
      return ResourceIds.action_aisSearchFragment_to_menuFragment;
    }

    @Override
    public String toString() {
      return "ActionAisSearchFragmentToMenuFragment(actionId=" + getActionId() + "){" +
          "hideMenu=" + getHideMenu() +
          ", useCloseMenuFade=" + getUseCloseMenuFade() +
          "}";
    }
  }
}

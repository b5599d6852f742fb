/*
 * Describes the navigation actions that leave the save-plotter screen: static factory methods
 * return objects that pair a ResourceIds action id with optional arguments. The menu and profile
 * actions collect arguments through chained setters into a private map. getArguments turns that
 * map into a Bundle, writing a default for each key never set; the pop action carries no
 * arguments. equals, hashCode and toString compare and print the action id and argument values so
 * that equal directions can be recognised.
 */
package com.core.nautical.plotter.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.core.nautical.profile.PreferredTab;

import java.io.Serializable;
import java.util.HashMap;

import app.res.ResourceIds;

public class PlotterFragmentDirections {
  @NonNull
  public static ActionSavePlotterFragmentToMenuFragment actionSavePlotterFragmentToMenuFragment() {
    return new ActionSavePlotterFragmentToMenuFragment();
  }

  @NonNull
  public static NavDirections actionSavePlotterFragmentPop() {
    // Carries only the action id, so its Bundle of arguments is empty.
    return new ActionOnlyNavDirections(ResourceIds.action_savePlotterFragment_pop);
  }

  @NonNull
  public static ActionSavePlotterFragmentToProfileFragment actionSavePlotterFragmentToProfileFragment(
    ) {
    return new ActionSavePlotterFragmentToProfileFragment();
  }

  public static class ActionSavePlotterFragmentToMenuFragment implements NavDirections {
    /**
     * Keys are argument names; values are boxed booleans or PreferredTab, and a key absent from
     * the map means the default applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionSavePlotterFragmentToMenuFragment() {
    }

    @NonNull
    public ActionSavePlotterFragmentToMenuFragment setHideMenu(boolean hideMenu) {
      // Returns this so calls can be chained before navigating.
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is always written, so the receiver gets hideMenu false and useCloseMenuFade true
      // when nothing was set.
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
      return ResourceIds.action_savePlotterFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      // Unboxes the stored value, so setHideMenu must have been called first; equals, hashCode and
      // toString go through this getter too.
      return (boolean) arguments.get("hideMenu");
    }

    /**
     * An unset value gives true, the same default that getArguments sends; no setter stores one.
     */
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
      ActionSavePlotterFragmentToMenuFragment that = (ActionSavePlotterFragmentToMenuFragment) object;
      // Presence of each key is compared before its value, so an explicitly set value and an unset
      // default never compare equal, even when the Bundles they send would match.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value into a 31-based sum; for hideMenu true, fade true and action id a, the
      // result is ((31 + 1) * 31 + 1) * 31 + a, that is 30783 + a.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSavePlotterFragmentToMenuFragment(actionId=" + getActionId() + "){hideMenu=" + getHideMenu() + ", useCloseMenuFade=" + getUseCloseMenuFade() + "}";
    }
  }

  public static class ActionSavePlotterFragmentToProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSavePlotterFragmentToProfileFragment() {
    }

    @NonNull
    public ActionSavePlotterFragmentToProfileFragment setAsSingleScreen(boolean asSingleScreen) {
      this.arguments.put("asSingleScreen", asSingleScreen);
      return this;
    }

    @NonNull
    public ActionSavePlotterFragmentToProfileFragment setPreferredTab(PreferredTab preferredTab) {
      this.arguments.put("preferredTab", preferredTab);
      // A null tab is stored as a present key, so getArguments sends it through putParcelable
      // instead of the unset path.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("asSingleScreen")) {
        boolean asSingleScreen = (boolean) arguments.get("asSingleScreen");
        __outBundle.putBoolean("asSingleScreen", asSingleScreen);
      } else {
        __outBundle.putBoolean("asSingleScreen", false);
      }
      if (arguments.containsKey("preferredTab")) {
        PreferredTab preferredTab = (PreferredTab) arguments.get("preferredTab");
        // The checks run on the PreferredTab class at runtime: a null value is stored through
        // putParcelable, a Parcelable type as a parcelable, otherwise a Serializable type as
        // serializable, and any other type throws.
        if (Parcelable.class.isAssignableFrom(PreferredTab.class) || preferredTab == null) {
          __outBundle.putParcelable("preferredTab", (Parcelable) Parcelable.class.cast(preferredTab));
        } else if (Serializable.class.isAssignableFrom(PreferredTab.class)) {
          __outBundle.putSerializable("preferredTab", (Serializable) Serializable.class.cast(preferredTab));
        } else {
          throw new UnsupportedOperationException(PreferredTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset tab is still written, as a null entry under the key.
        __outBundle.putSerializable("preferredTab", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_savePlotterFragment_to_profileFragment;
    }

    public boolean getAsSingleScreen() {
      // As with getHideMenu, this unboxes the stored value and needs setAsSingleScreen to have
      // run.
      return (boolean) arguments.get("asSingleScreen");
    }

    @SuppressWarnings("unchecked")
    public PreferredTab getPreferredTab() {
      return (PreferredTab) arguments.get("preferredTab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSavePlotterFragmentToProfileFragment that = (ActionSavePlotterFragmentToProfileFragment) object;
      if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
        return false;
      }
      if (getAsSingleScreen() != that.getAsSingleScreen()) {
        return false;
      }
      if (arguments.containsKey("preferredTab") != that.arguments.containsKey("preferredTab")) {
        return false;
      }
      // Tabs are compared with equals, with two nulls counting as equal.
      if (getPreferredTab() != null ? !getPreferredTab().equals(that.getPreferredTab()) : that.getPreferredTab() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAsSingleScreen() ? 1 : 0);
      // A null tab contributes 0 to the hash, matching equals treating two nulls as equal.
      result = 31 * result + (getPreferredTab() != null ? getPreferredTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSavePlotterFragmentToProfileFragment(actionId=" + getActionId() + "){asSingleScreen=" + getAsSingleScreen() + ", preferredTab=" + getPreferredTab() + "}";
    }
  }
}

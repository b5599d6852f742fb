/*
 * Builds navigation directions that leave the product detail screen: a pop action that carries
 * only a resource id, and a menu action with two boolean arguments. The menu action records
 * arguments in a map and resolves missing ones to defaults (hideMenu false, useCloseMenuFade true)
 * when building the Bundle or answering getters. Only hideMenu has a setter, so useCloseMenuFade
 * always resolves to true.
 */
package com.core.nautical.entitlement.view;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ProductDetailFragmentDirections {
  private ProductDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProductDetailFragmentPop() {
    return new ActionOnlyNavDirections(ResourceIds.action_productDetailFragment_pop);
  }

  @NonNull
  public static ProductDetailFragmentToMenuAction actionToMenu() {
    // Returns a fresh action with an empty map, so both arguments start at their defaults.
    return new ProductDetailFragmentToMenuAction();
  }

  public static class ProductDetailFragmentToMenuAction implements NavDirections {
    /**
     * Map entries mark explicitly set arguments; absence means the default applies.
     */
    private final HashMap arguments = new HashMap();

    private ProductDetailFragmentToMenuAction() {
    }

    @NonNull
    public ProductDetailFragmentToMenuAction setHideMenu(boolean hideMenu) {
      // A repeated call replaces the stored value; the builder returns itself for chaining.
      this.arguments.put("hideMenu", hideMenu);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideMenu")) {
        boolean hideMenu = (boolean) arguments.get("hideMenu");
        __result.putBoolean("hideMenu", hideMenu);
      } else {
        // Falls back to false when setHideMenu was never called, so the key is always in the
        // Bundle.
        __result.putBoolean("hideMenu", false);
      }
      if (arguments.containsKey("useCloseMenuFade")) {
        boolean useCloseMenuFade = (boolean) arguments.get("useCloseMenuFade");
        __result.putBoolean("useCloseMenuFade", useCloseMenuFade);
      } else {
        // No code path stores useCloseMenuFade, so the Bundle always receives true here.
        __result.putBoolean("useCloseMenuFade", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_productDetailFragment_to_menuFragment;
    }

    public boolean getHideMenu() {
      // The default here matches the Bundle default, so getter and Bundle agree.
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
      ProductDetailFragmentToMenuAction that = (ProductDetailFragmentToMenuAction) object;
      // Two actions that resolve to the same hideMenu still differ if only one of them had it set
      // explicitly.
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
      // Booleans add 1 or 0; for defaults the running value is 1, 31, 962, then 31 times that plus
      // the action id.
      result = 31 * result + (getHideMenu() ? 1 : 0);
      result = 31 * result + (getUseCloseMenuFade() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductDetailFragmentToMenuFragment(actionId=" + getActionId() + "){"
          + "hideMenu=" + getHideMenu()
          + ", useCloseMenuFade=" + getUseCloseMenuFade()
          + "}";
    }
  }
}

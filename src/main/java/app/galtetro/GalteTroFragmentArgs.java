/*
 * Reads three boolean navigation flags (onBoarding, routeStarted, asSingleScreen) from an Android
 * Bundle into a private map and exposes them through getters. Equality, hashing and the text form
 * all read the flags through those getters. Instances come only from fromBundle, because the
 * constructor is private. fromBundle stores every key, using false for any the bundle lacks, so
 * each getter's unboxing cast finds a value.
 */
package app.galtetro;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class GalteTroFragmentArgs {
  /**
   * Raw map from key name to boxed Boolean, filled once by fromBundle and not changed after that.
   */
  private final HashMap values = new HashMap();

  private GalteTroFragmentArgs() {
  }

  @NonNull
  public static GalteTroFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GalteTroFragmentArgs result = new GalteTroFragmentArgs();
    // Sets the loader the bundle uses to unparcel its contents, before any key is read.
    bundle.setClassLoader(GalteTroFragmentArgs.class.getClassLoader());
    // An absent key becomes false. For example, a bundle holding only routeStarted=true yields
    // onBoarding=false, routeStarted=true and asSingleScreen=false.
    if (bundle.containsKey("onBoarding")) {
      boolean onBoarding = bundle.getBoolean("onBoarding");
      result.values.put("onBoarding", onBoarding);
    } else {
      result.values.put("onBoarding", false);
    }
    if (bundle.containsKey("routeStarted")) {
      boolean routeStarted = bundle.getBoolean("routeStarted");
      result.values.put("routeStarted", routeStarted);
    } else {
      result.values.put("routeStarted", false);
    }
    if (bundle.containsKey("asSingleScreen")) {
      boolean asSingleScreen = bundle.getBoolean("asSingleScreen");
      result.values.put("asSingleScreen", asSingleScreen);
    } else {
      result.values.put("asSingleScreen", false);
    }
    return result;
  }

  public boolean getAsSingleScreen() {
    return (boolean) values.get("asSingleScreen");
  }

  public boolean getOnBoarding() {
    return (boolean) values.get("onBoarding");
  }

  public boolean getRouteStarted() {
    return (boolean) values.get("routeStarted");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    GalteTroFragmentArgs that = (GalteTroFragmentArgs) object;
    // fromBundle puts all three keys into every instance, so these containsKey checks agree and
    // the outcome rests on the boolean comparisons.
    if (values.containsKey("onBoarding") != that.values.containsKey("onBoarding")) {
      return false;
    }
    if (getOnBoarding() != that.getOnBoarding()) {
      return false;
    }
    if (values.containsKey("routeStarted") != that.values.containsKey("routeStarted")) {
      return false;
    }
    if (getRouteStarted() != that.getRouteStarted()) {
      return false;
    }
    if (values.containsKey("asSingleScreen") != that.values.containsKey("asSingleScreen")) {
      return false;
    }
    if (getAsSingleScreen() != that.getAsSingleScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with only onBoarding true, result goes 1 → 31*1+1=32 → 31*32=992 → 31*992=30752;
    // with all flags false it gives 29791.
    int result = 1;
    result = 31 * result + (getOnBoarding() ? 1 : 0);
    result = 31 * result + (getRouteStarted() ? 1 : 0);
    result = 31 * result + (getAsSingleScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GalteTroFragmentArgs{"
        + "onBoarding=" + getOnBoarding()
        + ", routeStarted=" + getRouteStarted()
        + ", asSingleScreen=" + getAsSingleScreen()
        + "}";
  }
}

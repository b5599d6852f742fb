/*
 * Reads the single optional asSingleScreen flag of the entitlement list screen from a Bundle into
 * a value object. The constructor is private, so fromBundle is the only creator. fromBundle stores
 * false when the key is absent, so getAsSingleScreen can always unbox the value.
 */
package app.entitlement.di;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class EntitlementListFragmentArgs {
  private final HashMap arguments = new HashMap();

  private EntitlementListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EntitlementListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EntitlementListFragmentArgs __result = new EntitlementListFragmentArgs();
    bundle.setClassLoader(EntitlementListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("asSingleScreen")) {
      boolean asSingleScreen;
      asSingleScreen = bundle.getBoolean("asSingleScreen");
      __result.arguments.put("asSingleScreen", asSingleScreen);
    } else {
      __result.arguments.put("asSingleScreen", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAsSingleScreen() {
    // Never null, because fromBundle stores a value for this key in both of its branches.
    return (boolean) arguments.get("asSingleScreen");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EntitlementListFragmentArgs that = (EntitlementListFragmentArgs) object;
    // Both instances always hold the key, so this check always passes and the value comparison
    // below decides the result.
    if (arguments.containsKey("asSingleScreen") != that.arguments.containsKey("asSingleScreen")) {
      return false;
    }
    if (getAsSingleScreen() != that.getAsSingleScreen()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one boolean field there are only two possible hashes: true gives 31*1+1 = 32 and false
    // gives 31*1+0 = 31.
    result = 31 * result + (getAsSingleScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EntitlementListFragmentArgs{"
        + "asSingleScreen=" + getAsSingleScreen()
        + "}";
  }
}

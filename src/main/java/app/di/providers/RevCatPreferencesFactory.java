/*
 * Supplies BasePreferences from NauticalModule.provideRevCatPreferences, which takes no arguments.
 * get() forwards through the static provide method, which rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import prefs.BasePreferences;

public final class RevCatPreferencesFactory implements Factory<BasePreferences> {
  private final NauticalModule module;

  public RevCatPreferencesFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public BasePreferences get() {
    // Each call reaches the module again, because this factory keeps no instance.
    return provideRevCatPreferences(module);
  }

  public static RevCatPreferencesFactory create(NauticalModule module) {
    return new RevCatPreferencesFactory(module);
  }

  public static BasePreferences provideRevCatPreferences(NauticalModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRevCatPreferences());
  }
}

/*
 * Supplies MapPreferences straight from the NauticalModule's provideMapPrefs, with no further
 * dependencies.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import prefs.MapPreferences;

public final class MapPreferencesFactory implements Factory {
  private final NauticalModule module;

  public MapPreferencesFactory(NauticalModule module) {
    this.module = module;
  }

  @Override
  public MapPreferences get() {
    // Each get() calls the module again; this factory keeps no instance.
    return provideMapPreferences(module);
  }

  public static MapPreferencesFactory create(NauticalModule module) {
    return new MapPreferencesFactory(module);
  }

  public static MapPreferences provideMapPreferences(NauticalModule instance) {
    // A null result throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPrefs());
  }
}

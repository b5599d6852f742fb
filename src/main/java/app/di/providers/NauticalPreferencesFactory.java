/*
 * Supplies KotlinNauticalPreferences, the type that several factories here take as input, by
 * reading it from NauticalModule's provideKotlinPreferences.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

public final class NauticalPreferencesFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public NauticalPreferencesFactory(NauticalModule module) {
    this.module = module;
  }

  public static NauticalPreferencesFactory create(NauticalModule module) {
    return new NauticalPreferencesFactory(module);
  }

  public static KotlinNauticalPreferences provideNauticalPreferences(NauticalModule instance) {
    // No arguments are needed; the module result is checked, and a null throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideKotlinPreferences());
  }

  @Override
  public KotlinNauticalPreferences get() {
    return provideNauticalPreferences(module);
  }
}

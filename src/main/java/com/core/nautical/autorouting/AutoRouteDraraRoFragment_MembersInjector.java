/*
 * Dagger members injector that sets the fragment's nauticalPreferences field. injectMembers asks
 * the provider for a value on each call and hands it to the static setter, which can also be
 * called directly with a value obtained elsewhere.
 */
package com.core.nautical.autorouting;

import com.core.nautical.preferences.KotlinNauticalPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoRouteDraraRoFragment_MembersInjector implements MembersInjector<AutoRouteDraraRoFragment> {
  /**
   * Holds the provider rather than a value, so get() is deferred until injection actually runs.
   */
  private final Provider<KotlinNauticalPreferences> nauticalPreferencesProvider;

  public AutoRouteDraraRoFragment_MembersInjector(
      Provider<KotlinNauticalPreferences> nauticalPreferencesProvider) {
    this.nauticalPreferencesProvider = nauticalPreferencesProvider;
  }

  public static MembersInjector<AutoRouteDraraRoFragment> create(
      Provider<KotlinNauticalPreferences> nauticalPreferencesProvider) {
    return new AutoRouteDraraRoFragment_MembersInjector(nauticalPreferencesProvider);
  }

  @Override
  public void injectMembers(AutoRouteDraraRoFragment instance) {
    injectNauticalPreferences(instance, nauticalPreferencesProvider.get());
  }

  public static void injectNauticalPreferences(AutoRouteDraraRoFragment instance,
      KotlinNauticalPreferences nauticalPreferences) {
    // Writes the field directly, so that field must be non-private and visible from this package.
    instance.nauticalPreferences = nauticalPreferences;
  }
}

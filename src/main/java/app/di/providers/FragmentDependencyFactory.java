/*
 * Exposes a TooltipsViewModel that NauticalModule builds from the preferences. get() resolves the
 * preferences provider and forwards the value to the static method, which has no other inputs.
 */
package app.di.providers;

import com.core.nautical.fragment.TooltipsViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

public final class FragmentDependencyFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferences;

  public FragmentDependencyFactory(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static FragmentDependencyFactory create(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences) {
    return new FragmentDependencyFactory(module, preferences);
  }

  /**
   * Delegates to provideTooltipsViewModel with whatever preferences the caller resolved, then
   * passes the result through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static TooltipsViewModel provideFragmentDependency(NauticalModule instance,
      KotlinNauticalPreferences preferences) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTooltipsViewModel(preferences));
  }

  @Override
  public TooltipsViewModel get() {
    // Preferences are fetched from the provider at call time rather than in the constructor, so
    // creating the factory does not resolve them, and each get() calls the module again.
    return provideFragmentDependency(module, preferences.get());
  }
}

package app.di.providers;

import com.core.nautical.fragment.TooltipsViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

/**
 * Supplies TooltipsViewModel, which depends only on KotlinNauticalPreferences besides the module.
 */
public final class FragmentDependencyFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<KotlinNauticalPreferences> preferences;

  public FragmentDependencyFactory(NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static FragmentDependencyFactory create(NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferences) {
    return new FragmentDependencyFactory(module, preferences);
  }

  /**
   * Delegates to provideTooltipsViewModel with whatever preferences the caller resolved, then
   * passes the result through fl.b_2.b.
   */
  public static TooltipsViewModel provideFragmentDependency(NauticalModule instance,
      KotlinNauticalPreferences preferences) {
    return fl.b_2.b(instance.provideTooltipsViewModel(preferences));
  }

  @Override
  public TooltipsViewModel get() {
    return provideFragmentDependency(module, preferences.get());
  }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.review.ReviewViewModel;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Builds the review view model from preferences. That is its only dependency besides the module.
 */
public final class ReviewViewModelFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  public ReviewViewModelFactory(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Preferences are read from the provider on every call. The view model is not kept here.
   */
  @Override
  public ReviewViewModel get() {
    return provideReviewViewModel(module, preferencesProvider.get());
  }

  public static ReviewViewModelFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    return new ReviewViewModelFactory(module, preferencesProvider);
  }

  /**
   * Static form for callers that already hold preferences.
   */
  public static ReviewViewModel provideReviewViewModel(NauticalModule module,
      KotlinNauticalPreferences preferences) {
    return b_2.b(module.provideReviewViewModel(preferences));
  }
}

/*
 * Builds a ReviewViewModel by passing the preferences from preferencesProvider to
 * NauticalModule.provideReviewViewModel. The preferences are resolved at each get() call, not when
 * the factory is created.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.review.ReviewViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  public ReviewViewModelFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReviewViewModel get() {
    // If preferencesProvider throws, the module is never asked; nothing is cached between calls.
    return provideReviewViewModel(module, preferencesProvider.get());
  }

  public static ReviewViewModelFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new ReviewViewModelFactory(module, preferencesProvider);
  }

  public static ReviewViewModel provideReviewViewModel(NauticalModule module,
      KotlinNauticalPreferences preferences) {
    // A null module result turns into a NullPointerException instead of a null view model.
    return Preconditions.checkNotNullFromProvides(module.provideReviewViewModel(preferences));
  }
}

/*
 * Produces a BoatDataReadUseCase from the preferences and the boat-data update use case via
 * NauticalModule.provideBoatDataReader. The factory keeps providers rather than instances, so
 * nothing is resolved at construction. get() pulls both values at call time and forwards them to
 * the static provide method, which callers holding the values can also call directly.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import boatdata.BoatDataReadUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoatDataReadUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider;

  /**
   * Only stores its arguments; a null provider is not rejected here and would fail later, inside
   * get().
   */
  public BoatDataReadUseCaseFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.updateBoatDataUseCaseProvider = updateBoatDataUseCaseProvider;
  }

  @Override
  public BoatDataReadUseCase get() {
    // preferencesProvider is asked first; if either provider throws, the module is never called.
    // Each call resolves the providers again.
    return provideBoatDataReader(module, preferencesProvider.get(), updateBoatDataUseCaseProvider.get());
  }

  public static BoatDataReadUseCase provideBoatDataReader(NauticalModule module,
      KotlinNauticalPreferences preferences,
      UpdateBoatDataUseCase updateBoatDataUseCase) {
    // Throws NullPointerException instead of returning null when the module yields nothing.
    return Preconditions.checkNotNullFromProvides(module.provideBoatDataReader(preferences, updateBoatDataUseCase));
  }

  public static BoatDataReadUseCaseFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    return new BoatDataReadUseCaseFactory(module, preferencesProvider, updateBoatDataUseCaseProvider);
  }
}

/*
 * Produces a BoatDataSyncUseCase by giving the preferences and the boat-data update use case to
 * NauticalModule.provideBoatDataSync. The two dependencies are held as providers and resolved only
 * when get() runs, then passed to the static provide method. create() is a static form of the
 * constructor, and the static provide method serves callers that already hold both values.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import boatdata.BoatDataSyncUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoatDataSyncUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no dependency
   * creation.
   */
  public BoatDataSyncUseCaseFactory(
      NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.updateBoatDataUseCaseProvider = updateBoatDataUseCaseProvider;
  }

  @Override
  public BoatDataSyncUseCase get() {
    // Resolves preferences, then the update use case, on every call; an exception from either
    // stops the chain before the module runs.
    return provideBoatDataSync(module, preferencesProvider.get(), updateBoatDataUseCaseProvider.get());
  }

  public static BoatDataSyncUseCase provideBoatDataSync(NauticalModule module,
      KotlinNauticalPreferences preferences,
      UpdateBoatDataUseCase updateBoatDataUseCase) {
    // The null check converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBoatDataSync(preferences, updateBoatDataUseCase));
  }

  public static BoatDataSyncUseCaseFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    return new BoatDataSyncUseCaseFactory(module, preferencesProvider, updateBoatDataUseCaseProvider);
  }
}

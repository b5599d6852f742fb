/*
 * Produces an UpdateBoatImageUseCase whose only input is KotlinNauticalPreferences. The
 * preferences are resolved from a provider inside get() and handed to
 * NauticalModule.provideUpdateBoatImageUseCase. The same preferences type also feeds the AIS, map
 * view model and boat data factories.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.UpdateBoatImageUseCase;

public final class UpdateBoatImageUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider;

  public UpdateBoatImageUseCaseFactory(
      NauticalModule module, javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static UpdateBoatImageUseCaseFactory create(
      NauticalModule module, javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new UpdateBoatImageUseCaseFactory(module, preferencesProvider);
  }

  public static UpdateBoatImageUseCase provideUpdateBoatImageUseCase(
      NauticalModule module, KotlinNauticalPreferences preferences) {
    // Throws NullPointerException when the module returns null, so no null use case reaches the
    // graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateBoatImageUseCase(preferences));
  }

  @Override
  public UpdateBoatImageUseCase get() {
    return provideUpdateBoatImageUseCase(module, preferencesProvider.get());
  }
}

/*
 * Produces a BoatDataWriteUseCase from the preferences and the boat-data update use case through
 * NauticalModule.provideBoatDataWriter. Dependencies live as providers and are fetched only inside
 * get(), which then calls the static provide method. create() wraps the constructor, and the
 * static method can be used alone when both values are already at hand.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import app.drararo.BoatDataWriteUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoatDataWriteUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider;

  /**
   * Keeps the providers unresolved; nothing is created until get() is called.
   */
  public BoatDataWriteUseCaseFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.updateBoatDataUseCaseProvider = updateBoatDataUseCaseProvider;
  }

  @Override
  public BoatDataWriteUseCase get() {
    // Arguments are evaluated left to right, so preferencesProvider is queried before
    // updateBoatDataUseCaseProvider, and this happens anew on every call.
    return provideBoatDataWriter(module, preferencesProvider.get(), updateBoatDataUseCaseProvider.get());
  }

  public static BoatDataWriteUseCase provideBoatDataWriter(NauticalModule module,
      KotlinNauticalPreferences preferences,
      UpdateBoatDataUseCase updateBoatDataUseCase) {
    // A null from the module becomes a NullPointerException rather than a null use case.
    return Preconditions.checkNotNullFromProvides(module.provideBoatDataWriter(preferences, updateBoatDataUseCase));
  }

  public static BoatDataWriteUseCaseFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    return new BoatDataWriteUseCaseFactory(module, preferencesProvider, updateBoatDataUseCaseProvider);
  }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import boatsync.BoatDataSyncUseCase;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Builds the boat data sync use case from preferences and the update use case. Both are fetched
 * from providers on each request.
 */
public final class BoatDataSyncUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  private final a_2<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider;

  public BoatDataSyncUseCaseFactory(
      NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.updateBoatDataUseCaseProvider = updateBoatDataUseCaseProvider;
  }

  /**
   * Providers are read in the module's parameter order: preferences first, then the update use
   * case.
   */
  @Override
  public BoatDataSyncUseCase get() {
    return provideBoatDataSync(module, preferencesProvider.get(), updateBoatDataUseCaseProvider.get());
  }

  /**
   * Lets callers pass ready instances instead of providers.
   */
  public static BoatDataSyncUseCase provideBoatDataSync(NauticalModule module,
      KotlinNauticalPreferences preferences,
      UpdateBoatDataUseCase updateBoatDataUseCase) {
    return b_2.b(module.provideBoatDataSync(preferences, updateBoatDataUseCase));
  }

  public static BoatDataSyncUseCaseFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider) {
    return new BoatDataSyncUseCaseFactory(module, preferencesProvider, updateBoatDataUseCaseProvider);
  }
}

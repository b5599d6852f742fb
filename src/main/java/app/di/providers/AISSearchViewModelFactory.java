/*
 * Produces AISSearchViewModel objects from the same three dependencies the details factory uses:
 * KotlinNauticalPreferences, AisInteractor and AISFavoriteItemUseCase. get() pulls each from its
 * provider and forwards them to NauticalModule.provideAISSearchViewModel. The factory caches no
 * result, so each call returns whatever the module builds from inputs resolved again.
 */
package app.di.providers;

import app.ais2.AisInteractor;
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase;
import com.core.nautical.ais.search.viewmodel.AISSearchViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

public final class AISSearchViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider;

  private final javax.inject.Provider<AisInteractor> dataSourceProvider;

  private final javax.inject.Provider<AISFavoriteItemUseCase> favoriteUseCaseProvider;

  public AISSearchViewModelFactory(
      NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider,
      javax.inject.Provider<AisInteractor> dataSourceProvider,
      javax.inject.Provider<AISFavoriteItemUseCase> favoriteUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static AISSearchViewModelFactory create(
      NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider,
      javax.inject.Provider<AisInteractor> dataSourceProvider,
      javax.inject.Provider<AISFavoriteItemUseCase> favoriteUseCaseProvider) {
    return new AISSearchViewModelFactory(
        module, preferencesProvider, dataSourceProvider, favoriteUseCaseProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies; it bypasses the providers
   * but keeps the same check, throwing NullPointerException if the module returns null.
   */
  public static AISSearchViewModel provideAISSearchViewModel(
      NauticalModule module,
      KotlinNauticalPreferences preferences,
      AisInteractor aisInteractor,
      AISFavoriteItemUseCase favoriteItemUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideAISSearchViewModel(preferences, aisInteractor, favoriteItemUseCase));
  }

  @Override
  public AISSearchViewModel get() {
    // The three providers are queried in parameter order on every call.
    return provideAISSearchViewModel(
        module,
        preferencesProvider.get(),
        dataSourceProvider.get(),
        favoriteUseCaseProvider.get());
  }
}

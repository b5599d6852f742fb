package app.di.providers;

import app.ais2.AisInteractor;
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase;
import com.core.nautical.ais.search.viewmodel.AISSearchViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

/**
 * Builds an AISSearchViewModel through the module. Its three dependencies are resolved only when
 * get() runs.
 */
public final class AISSearchViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<KotlinNauticalPreferences> preferencesProvider;

  private final om.a_2<AisInteractor> dataSourceProvider;

  private final om.a_2<AISFavoriteItemUseCase> favoriteUseCaseProvider;

  public AISSearchViewModelFactory(
      NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferencesProvider,
      om.a_2<AisInteractor> dataSourceProvider,
      om.a_2<AISFavoriteItemUseCase> favoriteUseCaseProvider) {
    // Providers are stored as given. A null one fails with a NullPointerException on the first
    // get(), not here.
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static AISSearchViewModelFactory create(
      NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferencesProvider,
      om.a_2<AisInteractor> dataSourceProvider,
      om.a_2<AISFavoriteItemUseCase> favoriteUseCaseProvider) {
    return new AISSearchViewModelFactory(
        module, preferencesProvider, dataSourceProvider, favoriteUseCaseProvider);
  }

  /**
   * Static path for callers already holding preferences, interactor and favorites use case, in
   * that order.
   */
  public static AISSearchViewModel provideAISSearchViewModel(
      NauticalModule module,
      KotlinNauticalPreferences preferences,
      AisInteractor aisInteractor,
      AISFavoriteItemUseCase favoriteItemUseCase) {
    return fl.b_2.b(
        module.provideAISSearchViewModel(preferences, aisInteractor, favoriteItemUseCase));
  }

  @Override
  public AISSearchViewModel get() {
    // Dependencies are fetched left to right on every call. If one throws, the module is never
    // called. No view model is kept.
    return provideAISSearchViewModel(
        module,
        preferencesProvider.get(),
        dataSourceProvider.get(),
        favoriteUseCaseProvider.get());
  }
}

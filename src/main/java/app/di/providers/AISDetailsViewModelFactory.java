/*
 * Creates AISDetailsViewModel objects by resolving preferences, an AisInteractor and an
 * AISFavoriteItemUseCase from three providers and passing them to
 * NauticalModule.provideAISDetailsViewModel. The AisInteractor is the same type
 * AISDataSourceFactory produces. The providers are stored at construction and read only when get()
 * runs, so each get() call resolves all three again.
 */
package app.di.providers;

import app.ais2.AisInteractor;
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase;
import com.core.nautical.ais.viewmodel.AISDetailsViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;

public final class AISDetailsViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider;

  private final javax.inject.Provider<AisInteractor> dataSourceProvider;

  private final javax.inject.Provider<AISFavoriteItemUseCase> favoriteUseCaseProvider;

  public AISDetailsViewModelFactory(
      NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider,
      javax.inject.Provider<AisInteractor> dataSourceProvider,
      javax.inject.Provider<AISFavoriteItemUseCase> favoriteUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static AISDetailsViewModelFactory create(
      NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider,
      javax.inject.Provider<AisInteractor> dataSourceProvider,
      javax.inject.Provider<AISFavoriteItemUseCase> favoriteUseCaseProvider) {
    return new AISDetailsViewModelFactory(
        module, preferencesProvider, dataSourceProvider, favoriteUseCaseProvider);
  }

  public static AISDetailsViewModel provideAISDetailsViewModel(
      NauticalModule module,
      KotlinNauticalPreferences preferences,
      AisInteractor aisInteractor,
      AISFavoriteItemUseCase favoriteItemUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null view model.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideAISDetailsViewModel(preferences, aisInteractor, favoriteItemUseCase));
  }

  @Override
  public AISDetailsViewModel get() {
    // Java evaluates these arguments left to right, so preferences are resolved first; if one
    // provider throws, the later ones are not called. The order must match the static method's
    // parameters.
    return provideAISDetailsViewModel(
        module,
        preferencesProvider.get(),
        dataSourceProvider.get(),
        favoriteUseCaseProvider.get());
  }
}

/*
 * Assembles an OfflineMapDetailsViewModel from five dependencies: an OfflineRegionRepository, an
 * OfflineMapDisplayImageUseCase, a GetTileVersionUseCase, a RevCatUseCase and
 * KotlinNauticalPreferences. The constructor and create() only store the module and the five
 * Providers, so nothing is built until get(). get() resolves each Provider once per call, in the
 * declared order, and passes the values to the static helper. That helper calls the module's
 * provideOfflineMapDetailsViewModel and throws NullPointerException if it returns null. Each get()
 * therefore asks the module for a new result; whether instances are shared is up to the Providers
 * and the module.
 */
package app.di.providers;

import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsViewModel;
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineMapDetailsViewModelFactory implements Factory {
  private final NauticalModule module;

  /**
   * Resolved first in get(); its value becomes the module's first argument.
   */
  private final Provider<OfflineRegionRepository> repositoryProvider;

  private final Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider;

  private final Provider<GetTileVersionUseCase> getTileVersionUseCaseProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  /**
   * The five Providers have distinct types, so a misordered argument fails to compile rather than
   * wiring the wrong dependency.
   */
  public OfflineMapDetailsViewModelFactory(NauticalModule module,
      Provider<OfflineRegionRepository> repositoryProvider,
      Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider,
      Provider<GetTileVersionUseCase> getTileVersionUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.offlineMapDisplayImageUseCaseProvider = offlineMapDisplayImageUseCaseProvider;
    this.getTileVersionUseCaseProvider = getTileVersionUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineMapDetailsViewModel get() {
    // If an earlier Provider throws, the later ones are never resolved and no view model is
    // created.
    return provideOfflineMapDetailsViewModel(module, repositoryProvider.get(), offlineMapDisplayImageUseCaseProvider.get(), getTileVersionUseCaseProvider.get(), revCatUseCaseProvider.get(), preferencesProvider.get());
  }

  public static OfflineMapDetailsViewModelFactory create(NauticalModule module,
      Provider<OfflineRegionRepository> repositoryProvider,
      Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider,
      Provider<GetTileVersionUseCase> getTileVersionUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new OfflineMapDetailsViewModelFactory(module, repositoryProvider, offlineMapDisplayImageUseCaseProvider, getTileVersionUseCaseProvider, revCatUseCaseProvider, preferencesProvider);
  }

  public static OfflineMapDetailsViewModel provideOfflineMapDetailsViewModel(NauticalModule instance,
      OfflineRegionRepository repository,
      OfflineMapDisplayImageUseCase offlineMapDisplayImageUseCase,
      GetTileVersionUseCase getTileVersionUseCase, RevCatUseCase revCatUseCase,
      KotlinNauticalPreferences preferences) {
    // Arguments reach the module in the same order as declared here, ending with preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineMapDetailsViewModel(repository, offlineMapDisplayImageUseCase, getTileVersionUseCase, revCatUseCase, preferences));
  }
}

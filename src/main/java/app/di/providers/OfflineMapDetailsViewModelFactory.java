package app.di.providers;

import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsViewModel;
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies OfflineMapDetailsViewModel from NauticalModule, combining the offline region
 * repository, display image use case, tile version use case, RevCatUseCase and preferences.
 */
public final class OfflineMapDetailsViewModelFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<OfflineRegionRepository> repositoryProvider;

  private final a_2<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider;

  private final a_2<GetTileVersionUseCase> getTileVersionUseCaseProvider;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  /**
   * All five providers are stored as given. None is resolved until get(), so building the factory
   * creates no dependency.
   */
  public OfflineMapDetailsViewModelFactory(NauticalModule module,
      a_2<OfflineRegionRepository> repositoryProvider,
      a_2<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider,
      a_2<GetTileVersionUseCase> getTileVersionUseCaseProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.offlineMapDisplayImageUseCaseProvider = offlineMapDisplayImageUseCaseProvider;
    this.getTileVersionUseCaseProvider = getTileVersionUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves the five providers in declared order on each call. A provider that throws stops the
   * call before the module is reached.
   */
  @Override
  public OfflineMapDetailsViewModel get() {
    return provideOfflineMapDetailsViewModel(module, repositoryProvider.get(), offlineMapDisplayImageUseCaseProvider.get(), getTileVersionUseCaseProvider.get(), revCatUseCaseProvider.get(), preferencesProvider.get());
  }

  public static OfflineMapDetailsViewModelFactory create(NauticalModule module,
      a_2<OfflineRegionRepository> repositoryProvider,
      a_2<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider,
      a_2<GetTileVersionUseCase> getTileVersionUseCaseProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    return new OfflineMapDetailsViewModelFactory(module, repositoryProvider, offlineMapDisplayImageUseCaseProvider, getTileVersionUseCaseProvider, revCatUseCaseProvider, preferencesProvider);
  }

  /**
   * Argument order mirrors the module method. Since every parameter has a distinct type, a
   * reordering shows up at compile time.
   */
  public static OfflineMapDetailsViewModel provideOfflineMapDetailsViewModel(NauticalModule instance,
      OfflineRegionRepository repository,
      OfflineMapDisplayImageUseCase offlineMapDisplayImageUseCase,
      GetTileVersionUseCase getTileVersionUseCase, RevCatUseCase revCatUseCase,
      KotlinNauticalPreferences preferences) {
    return b_2.b(instance.provideOfflineMapDetailsViewModel(repository, offlineMapDisplayImageUseCase, getTileVersionUseCase, revCatUseCase, preferences));
  }
}

package app.di;

import com.core.nautical.preferences.KotlinNauticalPreferences;

import consent.ConsentStore;
import consent.ConsentViewModel;

import fl.b_2;
import fl.c_2;

import legal.ConsentUseCase;

import om.a_2;

/**
 * Holds providers rather than instances. Every get() asks each provider again and has the module
 * build a new ConsentUseCase.
 */
public final class CoreRepositoryFactory implements c_2 {
  private final Module module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  private final a_2<ConsentStore> consentStoreProvider;

  private final a_2<ConsentViewModel> consentViewModelProvider;

  public CoreRepositoryFactory(Module module, a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<ConsentStore> consentStoreProvider,
      a_2<ConsentViewModel> consentViewModelProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.consentStoreProvider = consentStoreProvider;
    this.consentViewModelProvider = consentViewModelProvider;
  }

  public static CoreRepositoryFactory create(Module module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<ConsentStore> consentStoreProvider,
      a_2<ConsentViewModel> consentViewModelProvider) {
    return new CoreRepositoryFactory(module, preferencesProvider, consentStoreProvider, consentViewModelProvider);
  }

  /**
   * Static, so it can be called without a factory instance. The module's result is passed through
   * b_2.b before it is returned.
   */
  public static ConsentUseCase provideCoreRepository(Module module, KotlinNauticalPreferences preferences,
      ConsentStore consentStore, ConsentViewModel consentViewModel) {
    return b_2.b(module.provideCoreRepository(preferences, consentStore, consentViewModel));
  }

  @Override
  public ConsentUseCase get() {
    // Provider values go in the same order as provideCoreRepository's parameters: preferences,
    // consent store, then view model.
    return provideCoreRepository(module, preferencesProvider.get(), consentStoreProvider.get(), consentViewModelProvider.get());
  }
}

/*
 * Builds a ConsentUseCase from the module's provideCoreRepository method, using three injected
 * providers. The constructor and create only store the module and the providers, so nothing is
 * resolved until get is called. Each get call asks every provider for a value, in the order
 * preferences, SyncConsentDetailsUseCase, UpdateConsentDetailsUseCase. It then hands them to the
 * static method, which callers that already hold the values can also use directly.
 */
package app.di;

import com.core.nautical.preferences.KotlinNauticalPreferences;

import consent.SyncConsentDetailsUseCase;
import consent.UpdateConsentDetailsUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import consent.ConsentUseCase;

import javax.inject.Provider;

public final class CoreRepositoryFactory implements Factory {
  private final Module module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<SyncConsentDetailsUseCase> consentStoreProvider;

  private final Provider<UpdateConsentDetailsUseCase> consentViewModelProvider;

  public CoreRepositoryFactory(Module module, Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<SyncConsentDetailsUseCase> consentStoreProvider,
      Provider<UpdateConsentDetailsUseCase> consentViewModelProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.consentStoreProvider = consentStoreProvider;
    this.consentViewModelProvider = consentViewModelProvider;
  }

  public static CoreRepositoryFactory create(Module module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<SyncConsentDetailsUseCase> consentStoreProvider,
      Provider<UpdateConsentDetailsUseCase> consentViewModelProvider) {
    // create only calls the constructor, so both routes give an equivalent factory.
    return new CoreRepositoryFactory(module, preferencesProvider, consentStoreProvider, consentViewModelProvider);
  }

  /**
   * Static, so it can be called without a factory instance. The module's result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConsentUseCase provideCoreRepository(Module module, KotlinNauticalPreferences preferences,
      SyncConsentDetailsUseCase consentStore, UpdateConsentDetailsUseCase consentViewModel) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreRepository(preferences, consentStore, consentViewModel));
  }

  @Override
  public ConsentUseCase get() {
    // Providers are read again on every call, and whether the returned objects are shared depends
    // on how each provider is bound.
    return provideCoreRepository(module, preferencesProvider.get(), consentStoreProvider.get(), consentViewModelProvider.get());
  }
}

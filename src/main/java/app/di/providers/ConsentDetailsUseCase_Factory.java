/*
 * Wires SyncConsentDetailsUseCase into the dependency graph through
 * NauticalModule.provideConsentDetailsUseCase. get() draws one instance from each of four Provider
 * sources and forwards them, with the module, to the static proxy. Code that already holds the
 * dependencies can call the proxy directly. create() only builds the factory and does no work
 * until get() is called.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import consent.SyncConsentDetailsUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

/**
 * Builds a SyncConsentDetailsUseCase from a ThreadExecutor, a ConsentLocalStore, a
 * ConsentDetailsFirebaseRepo and the preferences.
 */
public final class ConsentDetailsUseCase_Factory implements Factory<SyncConsentDetailsUseCase> {
  private final NauticalModule nauticalModule;

  /**
   * Yields the ThreadExecutor that becomes the use case's first argument.
   */
  private final Provider<ThreadExecutor> settingsProvider;

  /**
   * Yields the ConsentLocalStore that is handed over as consentSettings.
   */
  private final Provider<ConsentLocalStore> consentSettingsProvider;

  private final Provider<ConsentDetailsFirebaseRepo> consentDetailsRepoProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  public ConsentDetailsUseCase_Factory(NauticalModule nauticalModule,
      Provider<ThreadExecutor> settingsProvider,
      Provider<ConsentLocalStore> consentSettingsProvider,
      Provider<ConsentDetailsFirebaseRepo> consentDetailsRepoProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    // Assigns without checking, so a null argument surfaces only when get() dereferences it.
    this.nauticalModule = nauticalModule;
    this.settingsProvider = settingsProvider;
    this.consentSettingsProvider = consentSettingsProvider;
    this.consentDetailsRepoProvider = consentDetailsRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SyncConsentDetailsUseCase get() {
    // Each call asks every provider again, left to right, so the result reflects whatever those
    // providers return at that moment. An exception from any of them stops the call before the
    // module runs.
    return proxyProvideConsentDetailsUseCase(nauticalModule, settingsProvider.get(), consentSettingsProvider.get(), consentDetailsRepoProvider.get(), preferencesProvider.get());
  }

  public static ConsentDetailsUseCase_Factory create(NauticalModule nauticalModule,
      Provider<ThreadExecutor> settingsProvider,
      Provider<ConsentLocalStore> consentSettingsProvider,
      Provider<ConsentDetailsFirebaseRepo> consentDetailsRepoProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new ConsentDetailsUseCase_Factory(nauticalModule, settingsProvider, consentSettingsProvider, consentDetailsRepoProvider, preferencesProvider);
  }

  /**
   * Order must match provideConsentDetailsUseCase: executor, local store, repo, preferences. The
   * result passes through Preconditions.checkNotNullFromProvides.
   */
  public static SyncConsentDetailsUseCase proxyProvideConsentDetailsUseCase(NauticalModule instance,
      ThreadExecutor threadExecutor, ConsentLocalStore consentSettings,
      ConsentDetailsFirebaseRepo consentDetailsRepo, KotlinNauticalPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentDetailsUseCase(threadExecutor, consentSettings, consentDetailsRepo, preferences));
  }
}

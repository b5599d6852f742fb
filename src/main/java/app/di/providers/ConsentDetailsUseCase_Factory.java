package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import consent.ConsentDetailsUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

/**
 * Builds a ConsentDetailsUseCase from a ThreadExecutor, a ConsentLocalStore, a
 * ConsentDetailsFirebaseRepo and the preferences.
 */
public final class ConsentDetailsUseCase_Factory implements c_2<ConsentDetailsUseCase> {
  private final NauticalModule nauticalModule;

  /**
   * Source of the ThreadExecutor, passed first to the module.
   */
  private final a_2<ThreadExecutor> settingsProvider;

  /**
   * Source of the ConsentLocalStore, passed second to the module.
   */
  private final a_2<ConsentLocalStore> consentSettingsProvider;

  private final a_2<ConsentDetailsFirebaseRepo> consentDetailsRepoProvider;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  public ConsentDetailsUseCase_Factory(NauticalModule nauticalModule,
      a_2<ThreadExecutor> settingsProvider,
      a_2<ConsentLocalStore> consentSettingsProvider,
      a_2<ConsentDetailsFirebaseRepo> consentDetailsRepoProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    this.nauticalModule = nauticalModule;
    this.settingsProvider = settingsProvider;
    this.consentSettingsProvider = consentSettingsProvider;
    this.consentDetailsRepoProvider = consentDetailsRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * All four sources are asked on each call, and the factory holds no instance between calls.
   */
  @Override
  public ConsentDetailsUseCase get() {
    return proxyProvideConsentDetailsUseCase(nauticalModule, settingsProvider.get(), consentSettingsProvider.get(), consentDetailsRepoProvider.get(), preferencesProvider.get());
  }

  public static ConsentDetailsUseCase_Factory create(NauticalModule nauticalModule,
      a_2<ThreadExecutor> settingsProvider,
      a_2<ConsentLocalStore> consentSettingsProvider,
      a_2<ConsentDetailsFirebaseRepo> consentDetailsRepoProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider) {
    return new ConsentDetailsUseCase_Factory(nauticalModule, settingsProvider, consentSettingsProvider, consentDetailsRepoProvider, preferencesProvider);
  }

  /**
   * Order must match provideConsentDetailsUseCase: executor, local store, repo, preferences. The
   * result passes through b_2.b.
   */
  public static ConsentDetailsUseCase proxyProvideConsentDetailsUseCase(NauticalModule instance,
      ThreadExecutor threadExecutor, ConsentLocalStore consentSettings,
      ConsentDetailsFirebaseRepo consentDetailsRepo, KotlinNauticalPreferences preferences) {
    return b_2.b(instance.provideConsentDetailsUseCase(threadExecutor, consentSettings, consentDetailsRepo, preferences));
  }
}

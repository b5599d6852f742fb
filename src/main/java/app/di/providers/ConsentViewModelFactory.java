/*
 * Supplies an UpdateConsentDetailsUseCase by calling NauticalModule's provideConsentViewModel with
 * four resolved dependencies: a ThreadExecutor, a ConsentLocalStore, a ConsentDetailsFirebaseRepo
 * and the preferences. Each one is held as a provider and is resolved only when get() runs. The
 * static method lets a caller that already has the four values skip the providers and reach the
 * same module call.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import consent.UpdateConsentDetailsUseCase;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

public final class ConsentViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * routeLocalStore is the provider for the ThreadExecutor, which is passed as the first module
   * argument.
   */
  private final javax.inject.Provider<ThreadExecutor> routeLocalStore;

  private final javax.inject.Provider<ConsentLocalStore> consentLocalStore;

  private final javax.inject.Provider<ConsentDetailsFirebaseRepo> consentDetailsRepo;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferences;

  public ConsentViewModelFactory(NauticalModule module,
      javax.inject.Provider<ThreadExecutor> routeLocalStore, javax.inject.Provider<ConsentLocalStore> consentLocalStore,
      javax.inject.Provider<ConsentDetailsFirebaseRepo> consentDetailsRepo,
      javax.inject.Provider<KotlinNauticalPreferences> preferences) {
    this.module = module;
    this.routeLocalStore = routeLocalStore;
    this.consentLocalStore = consentLocalStore;
    this.consentDetailsRepo = consentDetailsRepo;
    this.preferences = preferences;
  }

  public static ConsentViewModelFactory create(NauticalModule module,
      javax.inject.Provider<ThreadExecutor> routeLocalStore, javax.inject.Provider<ConsentLocalStore> consentLocalStore,
      javax.inject.Provider<ConsentDetailsFirebaseRepo> consentDetailsRepo,
      javax.inject.Provider<KotlinNauticalPreferences> preferences) {
    return new ConsentViewModelFactory(module, routeLocalStore, consentLocalStore, consentDetailsRepo, preferences);
  }

  public static UpdateConsentDetailsUseCase provideConsentViewModel(NauticalModule instance,
      ThreadExecutor routeLocalStore, ConsentLocalStore consentLocalStore,
      ConsentDetailsFirebaseRepo consentDetailsRepo, KotlinNauticalPreferences preferences) {
    // Parameter order here must match provideConsentViewModel's signature, and
    // checkNotNullFromProvides turns a null return into an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConsentViewModel(routeLocalStore, consentLocalStore, consentDetailsRepo, preferences));
  }

  @Override
  public UpdateConsentDetailsUseCase get() {
    // Each of the four providers is resolved again on every call, left to right, before the module
    // method runs.
    return provideConsentViewModel(module, routeLocalStore.get(), consentLocalStore.get(), consentDetailsRepo.get(), preferences.get());
  }
}

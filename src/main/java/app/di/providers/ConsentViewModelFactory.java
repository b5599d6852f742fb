package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import consent.ConsentViewModel;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

/**
 * Supplies ConsentViewModel from a thread executor, the consent local store, the Firebase consent
 * details repo and preferences.
 */
public final class ConsentViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  /**
   * Holds the ThreadExecutor provider, passed first to provideConsentViewModel.
   */
  private final om.a_2<ThreadExecutor> routeLocalStore;

  private final om.a_2<ConsentLocalStore> consentLocalStore;

  private final om.a_2<ConsentDetailsFirebaseRepo> consentDetailsRepo;

  private final om.a_2<KotlinNauticalPreferences> preferences;

  public ConsentViewModelFactory(NauticalModule module,
      om.a_2<ThreadExecutor> routeLocalStore, om.a_2<ConsentLocalStore> consentLocalStore,
      om.a_2<ConsentDetailsFirebaseRepo> consentDetailsRepo,
      om.a_2<KotlinNauticalPreferences> preferences) {
    this.module = module;
    this.routeLocalStore = routeLocalStore;
    this.consentLocalStore = consentLocalStore;
    this.consentDetailsRepo = consentDetailsRepo;
    this.preferences = preferences;
  }

  public static ConsentViewModelFactory create(NauticalModule module,
      om.a_2<ThreadExecutor> routeLocalStore, om.a_2<ConsentLocalStore> consentLocalStore,
      om.a_2<ConsentDetailsFirebaseRepo> consentDetailsRepo,
      om.a_2<KotlinNauticalPreferences> preferences) {
    return new ConsentViewModelFactory(module, routeLocalStore, consentLocalStore, consentDetailsRepo, preferences);
  }

  public static ConsentViewModel provideConsentViewModel(NauticalModule instance,
      ThreadExecutor routeLocalStore, ConsentLocalStore consentLocalStore,
      ConsentDetailsFirebaseRepo consentDetailsRepo, KotlinNauticalPreferences preferences) {
    return fl.b_2.b(instance.provideConsentViewModel(routeLocalStore, consentLocalStore, consentDetailsRepo, preferences));
  }

  @Override
  public ConsentViewModel get() {
    return provideConsentViewModel(module, routeLocalStore.get(), consentLocalStore.get(), consentDetailsRepo.get(), preferences.get());
  }
}

/*
 * Builds a ProfileSavedPlacesTabViewModel from the POI repository, preferences, the delete-POI use
 * case and purchaseManager, handed to NauticalModule.provideProfileSavedPlacesTabViewModel. The
 * four dependencies are kept as providers and resolved only inside get(), in the same order the
 * constructor and create() receive them. Changing the dependency list means updating the fields,
 * both signatures and both call sites together.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabViewModel;
import app.analytics.BrazeAttributeTracker;
import poi.PoiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileSavedPlacesTabViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<PoiRepository> poiRepositoryProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<DeleteUserPOIUseCase> deleteUserPoiUseCaseProvider;

  private final Provider<BrazeAttributeTracker> purchaseManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of its
   * dependencies.
   */
  public ProfileSavedPlacesTabViewModelFactory(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<DeleteUserPOIUseCase> deleteUserPoiUseCaseProvider,
      Provider<BrazeAttributeTracker> purchaseManagerProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.deleteUserPoiUseCaseProvider = deleteUserPoiUseCaseProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public ProfileSavedPlacesTabViewModel get() {
    // Providers are asked on every call, poiRepositoryProvider first and purchaseManagerProvider
    // last; a failure in one skips the rest and the module call.
    return provideProfileSavedPlacesTabViewModel(module, poiRepositoryProvider.get(), preferencesProvider.get(), deleteUserPoiUseCaseProvider.get(), purchaseManagerProvider.get());
  }

  public static ProfileSavedPlacesTabViewModelFactory create(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<DeleteUserPOIUseCase> deleteUserPoiUseCaseProvider,
      Provider<BrazeAttributeTracker> purchaseManagerProvider) {
    // Same argument order as the constructor.
    return new ProfileSavedPlacesTabViewModelFactory(module, poiRepositoryProvider, preferencesProvider, deleteUserPoiUseCaseProvider, purchaseManagerProvider);
  }

  public static ProfileSavedPlacesTabViewModel provideProfileSavedPlacesTabViewModel(
      NauticalModule module, PoiRepository poiRepository,
      KotlinNauticalPreferences preferences, DeleteUserPOIUseCase deleteUserPOIUseCase,
      BrazeAttributeTracker purchaseManager) {
    // Throws NullPointerException rather than returning null when the module gives no view model.
    return Preconditions.checkNotNullFromProvides(module.provideProfileSavedPlacesTabViewModel(poiRepository, preferences, deleteUserPOIUseCase, purchaseManager));
  }
}

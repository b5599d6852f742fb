/*
 * Builds a MapSettingsViewModel by passing eight dependencies to
 * NauticalModule.provideMapSettingsViewModel. The constructor and create only store one Provider
 * per dependency. get() resolves each Provider in the module's parameter order and calls the
 * static provide method, which throws if the module returns null. Several field names differ from
 * the types they hold, so map fields to parameters by type.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import app.ais2.AisInteractor;
import app.map.viewport.MapViewRef;
import app.ui.action.ActionListener;
import com.core.nautical.mapsettings.MapSettingsViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import prefs.MapPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.PreferencesStore;

public final class MapSettingsViewModelFactory implements Factory<MapSettingsViewModel> {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  /**
   * Supplies the MapPreferences that the module receives as settings.
   */
  private final Provider<MapPreferences> settingsProvider;

  /**
   * Supplies the AuthSessionImpl that the module receives as authSession.
   */
  private final Provider<AuthSessionImpl> mapStateProvider;

  /**
   * Supplies the AisInteractor that the module receives as its mapType argument.
   */
  private final Provider<AisInteractor> mapTypeProvider;

  /**
   * Supplies the PreferencesStore that the module receives as layerRepository.
   */
  private final Provider<PreferencesStore> layerRepositoryProvider;

  /**
   * Supplies the MapViewRef that the module receives as offlineMap.
   */
  private final Provider<MapViewRef> offlineMapProvider;

  /**
   * Supplies the ActionListener that the module receives as analyticsTracker.
   */
  private final Provider<ActionListener> analyticsTrackerProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  public MapSettingsViewModelFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapPreferences> settingsProvider, Provider<AuthSessionImpl> mapStateProvider,
      Provider<AisInteractor> mapTypeProvider,
      Provider<PreferencesStore> layerRepositoryProvider,
      Provider<MapViewRef> offlineMapProvider,
      Provider<ActionListener> analyticsTrackerProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.mapStateProvider = mapStateProvider;
    this.mapTypeProvider = mapTypeProvider;
    this.layerRepositoryProvider = layerRepositoryProvider;
    this.offlineMapProvider = offlineMapProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  @Override
  public MapSettingsViewModel get() {
    // Each call resolves all eight providers left to right before the module runs, and nothing is
    // cached between calls.
    return provideMapSettingsViewModel(module, preferencesProvider.get(), settingsProvider.get(), mapStateProvider.get(), mapTypeProvider.get(), layerRepositoryProvider.get(), offlineMapProvider.get(), analyticsTrackerProvider.get(), revCatUseCaseProvider.get());
  }

  public static MapSettingsViewModelFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapPreferences> settingsProvider, Provider<AuthSessionImpl> mapStateProvider,
      Provider<AisInteractor> mapTypeProvider,
      Provider<PreferencesStore> layerRepositoryProvider,
      Provider<MapViewRef> offlineMapProvider,
      Provider<ActionListener> analyticsTrackerProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new MapSettingsViewModelFactory(module, preferencesProvider, settingsProvider, mapStateProvider, mapTypeProvider, layerRepositoryProvider, offlineMapProvider, analyticsTrackerProvider, revCatUseCaseProvider);
  }

  public static MapSettingsViewModel provideMapSettingsViewModel(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapPreferences settings,
      AuthSessionImpl authSession, AisInteractor mapType, PreferencesStore layerRepository,
      MapViewRef offlineMap, ActionListener analyticsTracker, RevCatUseCase revCatUseCase) {
    // Throws NullPointerException if the module returns null, so no null view model reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMapSettingsViewModel(preferences, settings, authSession, mapType, layerRepository, offlineMap, analyticsTracker, revCatUseCase));
  }
}

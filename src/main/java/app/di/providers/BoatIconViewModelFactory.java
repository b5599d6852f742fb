/*
 * Builds a BoatIconViewModel from KotlinNauticalPreferences, MapPreferences and RevCatUseCase
 * through the NauticalModule. The three dependencies are held as Providers and resolved only
 * inside get(), so each get() obtains fresh values from them before calling the static helper. The
 * static provideBoatIconViewModel can also be called directly with already resolved arguments,
 * bypassing the Providers.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.overlay.viewmodel.BoatIconViewModel;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import prefs.MapPreferences;
import javax.inject.Provider;

public final class BoatIconViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<MapPreferences> mapPreferencesProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  /**
   * All four arguments are stored as given; nothing is resolved or null-checked at construction
   * time.
   */
  public BoatIconViewModelFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapPreferences> mapPreferencesProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.mapPreferencesProvider = mapPreferencesProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  @Override
  public BoatIconViewModel get() {
    // Arguments are resolved left to right, preferences first; if one Provider throws, the later
    // ones are not asked.
    return provideBoatIconViewModel(module, preferencesProvider.get(), mapPreferencesProvider.get(), revCatUseCaseProvider.get());
  }

  public static BoatIconViewModelFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapPreferences> mapPreferencesProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new BoatIconViewModelFactory(module, preferencesProvider, mapPreferencesProvider, revCatUseCaseProvider);
  }

  public static BoatIconViewModel provideBoatIconViewModel(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapPreferences mapPreferences,
      RevCatUseCase revCatUseCase) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBoatIconViewModel(preferences, mapPreferences, revCatUseCase));
  }
}

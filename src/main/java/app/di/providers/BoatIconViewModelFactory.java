package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.overlay.viewmodel.BoatIconViewModel;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import mappreferences.MapPreferences;
import om.a_2;

/**
 * Supplies BoatIconViewModel from NauticalModule using KotlinNauticalPreferences and
 * MapPreferences together with RevCatUseCase.
 */
public final class BoatIconViewModelFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  private final a_2<MapPreferences> mapPreferencesProvider;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  public BoatIconViewModelFactory(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<MapPreferences> mapPreferencesProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.mapPreferencesProvider = mapPreferencesProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  /**
   * Providers are read on every call in the order preferences, map preferences, RevCatUseCase. No
   * value outlives the call here.
   */
  @Override
  public BoatIconViewModel get() {
    return provideBoatIconViewModel(module, preferencesProvider.get(), mapPreferencesProvider.get(), revCatUseCaseProvider.get());
  }

  public static BoatIconViewModelFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<MapPreferences> mapPreferencesProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    return new BoatIconViewModelFactory(module, preferencesProvider, mapPreferencesProvider, revCatUseCaseProvider);
  }

  /**
   * Arguments go to the module unchanged and in the same order.
   */
  public static BoatIconViewModel provideBoatIconViewModel(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapPreferences mapPreferences,
      RevCatUseCase revCatUseCase) {
    return b_2.b(instance.provideBoatIconViewModel(preferences, mapPreferences, revCatUseCase));
  }
}

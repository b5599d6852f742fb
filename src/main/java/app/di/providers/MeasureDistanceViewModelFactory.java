package app.di.providers;

import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository;
import com.core.nautical.measuredistance.MeasureDistanceViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.map.viewport.MapViewModelStateRepo;

/**
 * Supplies MeasureDistanceViewModel from NauticalModule using preferences, the map view model
 * state repo and the Mapbox distance measure repository.
 */
public final class MeasureDistanceViewModelFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  private final a_2<MapViewModelStateRepo> mapViewModelStateRepoProvider;

  private final a_2<MapboxMapDistanceMeasureRepository> measureDistanceRepositoryProvider;

  public MeasureDistanceViewModelFactory(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<MapViewModelStateRepo> mapViewModelStateRepoProvider,
      a_2<MapboxMapDistanceMeasureRepository> measureDistanceRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.mapViewModelStateRepoProvider = mapViewModelStateRepoProvider;
    this.measureDistanceRepositoryProvider = measureDistanceRepositoryProvider;
  }

  /**
   * The three providers are read left to right on each call, so preferences resolve before the map
   * state repo and the repository.
   */
  @Override
  public MeasureDistanceViewModel get() {
    return provideMeasureDistanceViewModel(module, preferencesProvider.get(), mapViewModelStateRepoProvider.get(), measureDistanceRepositoryProvider.get());
  }

  public static MeasureDistanceViewModelFactory create(NauticalModule module,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<MapViewModelStateRepo> mapViewModelStateRepoProvider,
      a_2<MapboxMapDistanceMeasureRepository> measureDistanceRepositoryProvider) {
    return new MeasureDistanceViewModelFactory(module, preferencesProvider, mapViewModelStateRepoProvider, measureDistanceRepositoryProvider);
  }

  /**
   * Static entry that passes ready values straight to the module, in the same order as get().
   */
  public static MeasureDistanceViewModel provideMeasureDistanceViewModel(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapViewModelStateRepo mapViewModelStateRepo,
      MapboxMapDistanceMeasureRepository repository) {
    return b_2.b(instance.provideMeasureDistanceViewModel(preferences, mapViewModelStateRepo, repository));
  }
}

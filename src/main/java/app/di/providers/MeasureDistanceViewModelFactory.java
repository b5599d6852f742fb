/*
 * Builds a MeasureDistanceViewModel from KotlinNauticalPreferences, a MapViewModelStateRepo and a
 * MapboxMapDistanceMeasureRepository through the NauticalModule. The three dependencies stay
 * wrapped in Providers until get(), which resolves them in constructor order and passes them to
 * the static helper. That helper calls provideMeasureDistanceViewModel and returns a non-null
 * result or throws NullPointerException. Because no instance is kept here, each get() asks the
 * module for a view model again.
 */
package app.di.providers;

import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository;
import com.core.nautical.measuredistance.MeasureDistanceViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.map.viewport.MapViewModelStateRepo;

public final class MeasureDistanceViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<MapViewModelStateRepo> mapViewModelStateRepoProvider;

  /**
   * Typed as MapboxMapDistanceMeasureRepository; its value becomes the module's third argument.
   */
  private final Provider<MapboxMapDistanceMeasureRepository> measureDistanceRepositoryProvider;

  public MeasureDistanceViewModelFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapViewModelStateRepo> mapViewModelStateRepoProvider,
      Provider<MapboxMapDistanceMeasureRepository> measureDistanceRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.mapViewModelStateRepoProvider = mapViewModelStateRepoProvider;
    this.measureDistanceRepositoryProvider = measureDistanceRepositoryProvider;
  }

  @Override
  public MeasureDistanceViewModel get() {
    return provideMeasureDistanceViewModel(module, preferencesProvider.get(), mapViewModelStateRepoProvider.get(), measureDistanceRepositoryProvider.get());
  }

  public static MeasureDistanceViewModelFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<MapViewModelStateRepo> mapViewModelStateRepoProvider,
      Provider<MapboxMapDistanceMeasureRepository> measureDistanceRepositoryProvider) {
    return new MeasureDistanceViewModelFactory(module, preferencesProvider, mapViewModelStateRepoProvider, measureDistanceRepositoryProvider);
  }

  public static MeasureDistanceViewModel provideMeasureDistanceViewModel(NauticalModule instance,
      KotlinNauticalPreferences preferences, MapViewModelStateRepo mapViewModelStateRepo,
      MapboxMapDistanceMeasureRepository repository) {
    // The repository parameter is the value resolved from measureDistanceRepositoryProvider,
    // passed last to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasureDistanceViewModel(preferences, mapViewModelStateRepo, repository));
  }
}

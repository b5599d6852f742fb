/*
 * Builds PlotterDetailViewModel objects from a PlotterRepository, a MapViewModelStateRepo and a
 * SavedTrackRepo. These are resolved from three providers each time get() runs and handed to
 * NauticalModule.providePlotterDetailViewModel. The last two types are also inputs of
 * MapboxMapViewModelFactory, so both view models are built with these two types.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.detail.PlotterDetailViewModel;
import app.plotter.data.PlotterRepository;
import app.map.viewport.MapViewModelStateRepo;
import app.map.viewport.SavedTrackRepo;

public final class PlotterDetailViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * Supplies the PlotterRepository, the module's first argument.
   */
  private final javax.inject.Provider<PlotterRepository> activePlotterProvider;

  /**
   * Supplies the MapViewModelStateRepo, second argument.
   */
  private final javax.inject.Provider<MapViewModelStateRepo> plotterUseCaseProvider;

  /**
   * Supplies the SavedTrackRepo, third argument.
   */
  private final javax.inject.Provider<SavedTrackRepo> plotterDetailProvider;

  public PlotterDetailViewModelFactory(
      NauticalModule module,
      javax.inject.Provider<PlotterRepository> activePlotterProvider,
      javax.inject.Provider<MapViewModelStateRepo> plotterUseCaseProvider,
      javax.inject.Provider<SavedTrackRepo> plotterDetailProvider) {
    this.module = module;
    this.activePlotterProvider = activePlotterProvider;
    this.plotterUseCaseProvider = plotterUseCaseProvider;
    this.plotterDetailProvider = plotterDetailProvider;
  }

  public static PlotterDetailViewModelFactory create(
      NauticalModule module,
      javax.inject.Provider<PlotterRepository> activePlotterProvider,
      javax.inject.Provider<MapViewModelStateRepo> plotterUseCaseProvider,
      javax.inject.Provider<SavedTrackRepo> plotterDetailProvider) {
    return new PlotterDetailViewModelFactory(
        module, activePlotterProvider, plotterUseCaseProvider, plotterDetailProvider);
  }

  public static PlotterDetailViewModel providePlotterDetailViewModel(
      NauticalModule module,
      PlotterRepository plotterRepository,
      MapViewModelStateRepo mapViewModelStateRepo,
      SavedTrackRepo savedTrackRepo) {
    // A null view model from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.providePlotterDetailViewModel(
            plotterRepository, mapViewModelStateRepo, savedTrackRepo));
  }

  @Override
  public PlotterDetailViewModel get() {
    return providePlotterDetailViewModel(
        module,
        activePlotterProvider.get(),
        plotterUseCaseProvider.get(),
        plotterDetailProvider.get());
  }
}

/*
 * Assembles a PlotterSearchUseCase from a ThreadExecutor, a PostExecutionThread and a
 * PlotterRepository through NauticalModule.providePlotterSearchUseCase. get() resolves the three
 * providers in that order and forwards the results. The static method does the same for callers
 * that already hold the instances.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import gpx.PlotterSearchUseCase;
import app.plotter.data.PlotterRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class PlotterSearchUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * Supplies the ThreadExecutor, the module's first argument.
   */
  private final javax.inject.Provider<ThreadExecutor> dataProvider;

  /**
   * Supplies the PostExecutionThread, the second argument.
   */
  private final javax.inject.Provider<PostExecutionThread> repositoryProvider;

  /**
   * Supplies the PlotterRepository, third argument.
   */
  private final javax.inject.Provider<PlotterRepository> plotterProvider;

  public PlotterSearchUseCaseFactory(
      NauticalModule module,
      javax.inject.Provider<ThreadExecutor> dataProvider,
      javax.inject.Provider<PostExecutionThread> repositoryProvider,
      javax.inject.Provider<PlotterRepository> plotterProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.plotterProvider = plotterProvider;
  }

  public static PlotterSearchUseCaseFactory create(
      NauticalModule module,
      javax.inject.Provider<ThreadExecutor> dataProvider,
      javax.inject.Provider<PostExecutionThread> repositoryProvider,
      javax.inject.Provider<PlotterRepository> plotterProvider) {
    return new PlotterSearchUseCaseFactory(module, dataProvider, repositoryProvider, plotterProvider);
  }

  public static PlotterSearchUseCase providePlotterSearchUseCase(
      NauticalModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PlotterRepository plotterRepository) {
    // A null use case throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.providePlotterSearchUseCase(threadExecutor, postExecutionThread, plotterRepository));
  }

  @Override
  public PlotterSearchUseCase get() {
    // All three providers are queried again on every call.
    return providePlotterSearchUseCase(
        module, dataProvider.get(), repositoryProvider.get(), plotterProvider.get());
  }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import gpx.PlotterSearchUseCase;
import app.plotter.data.PlotterRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Supplies a PlotterSearchUseCase built from an executor, a post-execution thread and a plotter
 * repository.
 */
public final class PlotterSearchUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  /**
   * Holds the ThreadExecutor source, which is the first module argument.
   */
  private final om.a_2<ThreadExecutor> dataProvider;

  /**
   * Holds the PostExecutionThread source, which is the second module argument.
   */
  private final om.a_2<PostExecutionThread> repositoryProvider;

  private final om.a_2<PlotterRepository> plotterProvider;

  public PlotterSearchUseCaseFactory(
      NauticalModule module,
      om.a_2<ThreadExecutor> dataProvider,
      om.a_2<PostExecutionThread> repositoryProvider,
      om.a_2<PlotterRepository> plotterProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.plotterProvider = plotterProvider;
  }

  public static PlotterSearchUseCaseFactory create(
      NauticalModule module,
      om.a_2<ThreadExecutor> dataProvider,
      om.a_2<PostExecutionThread> repositoryProvider,
      om.a_2<PlotterRepository> plotterProvider) {
    return new PlotterSearchUseCaseFactory(module, dataProvider, repositoryProvider, plotterProvider);
  }

  /**
   * Order must match module.providePlotterSearchUseCase: executor, post-execution thread,
   * repository.
   */
  public static PlotterSearchUseCase providePlotterSearchUseCase(
      NauticalModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PlotterRepository plotterRepository) {
    return fl.b_2.b(
        module.providePlotterSearchUseCase(threadExecutor, postExecutionThread, plotterRepository));
  }

  @Override
  public PlotterSearchUseCase get() {
    // Sources are queried left to right on each call. Nothing is cached here.
    return providePlotterSearchUseCase(
        module, dataProvider.get(), repositoryProvider.get(), plotterProvider.get());
  }
}

/*
 * Builds the PlotterMap track-export use case on demand. The factory stores the module and three
 * providers. Each get call resolves the thread executor, post-execution thread and track
 * repository from those providers and passes them to the module's
 * provideGetPlotterExportDataUseCase.
 */
package app.di.providers;

import app.gpx.export.PlotterMap;
import app.plotter.data.PlotterRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class NauticalModule_ProvideGetPlotterExportDataUseCaseFactory implements Factory<PlotterMap> {
  private final NauticalModule module;
  private final Provider<ThreadExecutor> threadExecutor;
  private final Provider<PostExecutionThread> postExecutionThread;
  private final Provider<PlotterRepository> plotterRepository;

  /**
   * Private, so instances are made only through create.
   */
  private NauticalModule_ProvideGetPlotterExportDataUseCaseFactory(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<PlotterRepository> plotterRepository) {
    this.module = module;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.plotterRepository = plotterRepository;
  }

  @Override
  public PlotterMap get() {
    // Providers are read on every call and nothing is cached here, so whether two get calls share
    // a PlotterMap depends on the module method.
    return module.provideGetPlotterExportDataUseCase(threadExecutor.get(), postExecutionThread.get(), plotterRepository.get());
  }

  public static NauticalModule_ProvideGetPlotterExportDataUseCaseFactory create(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<PlotterRepository> plotterRepository) {
    return new NauticalModule_ProvideGetPlotterExportDataUseCaseFactory(module, threadExecutor, postExecutionThread, plotterRepository);
  }
}

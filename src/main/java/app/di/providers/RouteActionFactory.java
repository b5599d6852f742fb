/*
 * Supplies a SaveGpxUseCase, built by the NauticalModule's provideSaveGpxUseCase from a
 * ThreadExecutor, a PostExecutionThread and a GpxExporter. get() resolves the three Providers in
 * that order on each call and passes them to provideRouteAction. That helper delegates to the
 * module and refuses a null result. The factory stores only the module and the Providers, so every
 * get() yields whatever the module builds for freshly resolved arguments.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.gpx3.GpxExporter;
import app.gpx.export.SaveGpxUseCase;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class RouteActionFactory implements Factory {
  private final NauticalModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<GpxExporter> gpxExporterProvider;

  public RouteActionFactory(NauticalModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GpxExporter> gpxExporterProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.gpxExporterProvider = gpxExporterProvider;
  }

  @Override
  public SaveGpxUseCase get() {
    return provideRouteAction(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), gpxExporterProvider.get());
  }

  public static RouteActionFactory create(NauticalModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GpxExporter> gpxExporterProvider) {
    return new RouteActionFactory(module, threadExecutorProvider, postExecutionThreadProvider, gpxExporterProvider);
  }

  public static SaveGpxUseCase provideRouteAction(NauticalModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      GpxExporter gpxExporter) {
    // The executor and post-execution thread are passed before the exporter, in the module
    // method's parameter order; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveGpxUseCase(threadExecutor, postExecutionThread, gpxExporter));
  }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import app.gpx3.GpxExporter;
import app.gpx.export.SaveGpxUseCase;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Returns SaveGpxUseCase, built by the module's provideSaveGpxUseCase from a thread executor, a
 * post execution thread and GpxExporter.
 */
public final class RouteActionFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<GpxExporter> gpxExporterProvider;

  public RouteActionFactory(NauticalModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<GpxExporter> gpxExporterProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.gpxExporterProvider = gpxExporterProvider;
  }

  /**
   * All three providers are read on every call in the order executor, post execution thread,
   * exporter. The two scheduling types differ, so swapping them fails to compile.
   */
  @Override
  public SaveGpxUseCase get() {
    return provideRouteAction(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), gpxExporterProvider.get());
  }

  public static RouteActionFactory create(NauticalModule module,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<GpxExporter> gpxExporterProvider) {
    return new RouteActionFactory(module, threadExecutorProvider, postExecutionThreadProvider, gpxExporterProvider);
  }

  public static SaveGpxUseCase provideRouteAction(NauticalModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      GpxExporter gpxExporter) {
    return b_2.b(instance.provideSaveGpxUseCase(threadExecutor, postExecutionThread, gpxExporter));
  }
}

/*
 * Assembles a CreatePlotterRouteUseCase from a ThreadExecutor, a PostExecutionThread and a
 * PlotterRealmStore. The constructor and create only keep the three providers. get() resolves each
 * one and forwards them through the static provide method to
 * NauticalModule.provideCreatePlotterRouteUseCase, whose result must not be null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;

import app.plotter.data.PlotterRealmStore;
import app.plotter.usecase.CreatePlotterRouteUseCase;

import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSourceFactory implements Factory<CreatePlotterRouteUseCase> {
  private final NauticalModule module;

  private final Provider<ThreadExecutor> threadExecutor;

  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<PlotterRealmStore> plotterRealmStore;

  public RouteSourceFactory(NauticalModule module, Provider<ThreadExecutor> threadExecutor,
      Provider<PostExecutionThread> postExecutionThread,
      Provider<PlotterRealmStore> plotterRealmStore) {
    this.module = module;
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.plotterRealmStore = plotterRealmStore;
  }

  public static RouteSourceFactory create(NauticalModule module,
      Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread,
      Provider<PlotterRealmStore> plotterRealmStore) {
    return new RouteSourceFactory(module, threadExecutor, postExecutionThread, plotterRealmStore);
  }

  /**
   * Callable directly with resolved instances in the order executor, post-execution thread, store;
   * NullPointerException is raised if the module yields null.
   */
  public static CreatePlotterRouteUseCase provideCreatePlotterRouteUseCase(NauticalModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PlotterRealmStore plotterRealmStore) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCreatePlotterRouteUseCase(threadExecutor, postExecutionThread, plotterRealmStore));
  }

  @Override
  public CreatePlotterRouteUseCase get() {
    // The providers are resolved in the order executor, post-execution thread, store, each once
    // per call, before the module method runs; this factory caches no use case.
    return provideCreatePlotterRouteUseCase(module, threadExecutor.get(), postExecutionThread.get(), plotterRealmStore.get());
  }
}

/*
 * Builds a CreatePlotterTraceRouteUseCase from a ThreadExecutor, a PostExecutionThread, a
 * PlotterRealmStore and a PlotterRepository. get() resolves the four providers and forwards them
 * through the static provide method to NauticalModule.provideCreatePlotterTraceRouteUseCase, which
 * must not return null. The executor pair comes first, then the two plotter data sources.
 */
package app.di.providers;

import app.plotter.data.PlotterRealmStore;
import app.plotter.data.PlotterRepository;
import app.plotter.usecase.CreatePlotterTraceRouteUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class CreatePlotterTraceRouteUseCaseFactory implements Factory {
    private final NauticalModule module;
    /**
     * The two scheduling providers come first in every signature here. The route-at-time and
     * plotter-route factories take the same pair in the same order.
     */
    private final Provider<ThreadExecutor> threadExecutor;
    private final Provider<PostExecutionThread> postExecutionThread;
    private final Provider<PlotterRealmStore> plotterRealmStore;
    private final Provider<PlotterRepository> plotterRepository;

    public CreatePlotterTraceRouteUseCaseFactory(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<PlotterRealmStore> plotterRealmStore, Provider<PlotterRepository> plotterRepository) {
        this.module = module;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.plotterRealmStore = plotterRealmStore;
        this.plotterRepository = plotterRepository;
    }

    public static CreatePlotterTraceRouteUseCaseFactory create(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<PlotterRealmStore> plotterRealmStore, Provider<PlotterRepository> plotterRepository) {
        return new CreatePlotterTraceRouteUseCaseFactory(module, threadExecutor, postExecutionThread, plotterRealmStore, plotterRepository);
    }

    public static CreatePlotterTraceRouteUseCase provideCreatePlotterTraceRouteUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRealmStore plotterRealmStore, PlotterRepository plotterRepository) {
        // A null from the module shows up here as a NullPointerException, not as a null dependency
        // further down the graph.
        return Preconditions.checkNotNullFromProvides(module.provideCreatePlotterTraceRouteUseCase(threadExecutor, postExecutionThread, plotterRealmStore, plotterRepository));
    }

    @Override
    public CreatePlotterTraceRouteUseCase get() {
        // Providers are resolved in argument order before the module runs, so a failure while
        // building any dependency happens before the use case is created.
        return provideCreatePlotterTraceRouteUseCase(this.module, this.threadExecutor.get(), this.postExecutionThread.get(), this.plotterRealmStore.get(), this.plotterRepository.get());
    }
}

/*
 * Builds a PlotterRouteUseCase from a ThreadExecutor, a PostExecutionThread, a
 * FirebasePlotterRepository and a RouteSource. get() resolves the four providers in that order and
 * passes them through the static provide method to NauticalModule.providePlotterRouteUseCase,
 * whose result must be non-null.
 */
package app.di.providers;

import app.plotter.data.FirebasePlotterRepository;
import app.plotter.data.RouteSource;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import routing.PlotterRouteUseCase;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class PlotterRouteUseCaseFactory implements Factory {
    private final NauticalModule module;
    private final Provider<ThreadExecutor> threadExecutor;
    private final Provider<PostExecutionThread> postExecutionThread;
    /**
     * This factory takes a FirebasePlotterRepository and a RouteSource, while the trace-route
     * factory takes a PlotterRealmStore and a PlotterRepository. Keep the two apart when moving
     * dependencies.
     */
    private final Provider<FirebasePlotterRepository> firebasePlotterRepository;
    private final Provider<RouteSource> routeSource;

    public PlotterRouteUseCaseFactory(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<FirebasePlotterRepository> firebasePlotterRepository, Provider<RouteSource> routeSource) {
        this.module = module;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.firebasePlotterRepository = firebasePlotterRepository;
        this.routeSource = routeSource;
    }

    public static PlotterRouteUseCaseFactory create(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<FirebasePlotterRepository> firebasePlotterRepository, Provider<RouteSource> routeSource) {
        return new PlotterRouteUseCaseFactory(module, threadExecutor, postExecutionThread, firebasePlotterRepository, routeSource);
    }

    public static PlotterRouteUseCase providePlotterRouteUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, FirebasePlotterRepository firebasePlotterRepository, RouteSource routeSource) {
        // The scheduling pair goes first, matching the module's parameter order. Code that already
        // holds the instances can use this static method to build the use case without providers.
        return Preconditions.checkNotNullFromProvides(module.providePlotterRouteUseCase(threadExecutor, postExecutionThread, firebasePlotterRepository, routeSource));
    }

    @Override
    public PlotterRouteUseCase get() {
        // Each call resolves every provider again and does not cache the use case.
        return providePlotterRouteUseCase(this.module, this.threadExecutor.get(), this.postExecutionThread.get(), this.firebasePlotterRepository.get(), this.routeSource.get());
    }
}

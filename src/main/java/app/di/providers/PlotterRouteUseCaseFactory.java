package app.di.providers;

import app.plotter.data.FirebasePlotterRepository;
import app.plotter.data.RouteSource;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import routing.PlotterRouteUseCase;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Supplies PlotterRouteUseCase. Besides FirebasePlotterRepository and RouteSource, it passes a
 * ThreadExecutor and a PostExecutionThread to the module.
 */
public final class PlotterRouteUseCaseFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<ThreadExecutor> threadExecutor;
    private final a_2<PostExecutionThread> postExecutionThread;
    private final a_2<FirebasePlotterRepository> firebasePlotterRepository;
    private final a_2<RouteSource> routeSource;

    public PlotterRouteUseCaseFactory(NauticalModule module, a_2<ThreadExecutor> threadExecutor, a_2<PostExecutionThread> postExecutionThread, a_2<FirebasePlotterRepository> firebasePlotterRepository, a_2<RouteSource> routeSource) {
        this.module = module;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.firebasePlotterRepository = firebasePlotterRepository;
        this.routeSource = routeSource;
    }

    public static PlotterRouteUseCaseFactory create(NauticalModule module, a_2<ThreadExecutor> threadExecutor, a_2<PostExecutionThread> postExecutionThread, a_2<FirebasePlotterRepository> firebasePlotterRepository, a_2<RouteSource> routeSource) {
        return new PlotterRouteUseCaseFactory(module, threadExecutor, postExecutionThread, firebasePlotterRepository, routeSource);
    }

    /**
     * Order passed on: executor, post-execution thread, repository, route source. It must track
     * module.providePlotterRouteUseCase.
     */
    public static PlotterRouteUseCase providePlotterRouteUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, FirebasePlotterRepository firebasePlotterRepository, RouteSource routeSource) {
        return b_2.b(module.providePlotterRouteUseCase(threadExecutor, postExecutionThread, firebasePlotterRepository, routeSource));
    }

    @Override
    public PlotterRouteUseCase get() {
        // All four handles are resolved on each call, left to right.
        return providePlotterRouteUseCase(this.module, this.threadExecutor.get(), this.postExecutionThread.get(), this.firebasePlotterRepository.get(), this.routeSource.get());
    }
}

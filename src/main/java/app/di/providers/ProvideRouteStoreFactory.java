/*
 * Builds a RouteStore from a ThreadExecutor, a PostExecutionThread and a PlotterRepository.
 * Construction keeps the module and a Provider for each input. Every get() resolves them left to
 * right and passes them through the static provideRouteStore to the module; a null result throws
 * NullPointerException.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.plotter.data.PlotterRepository;
import app.poi3.RouteStore;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class ProvideRouteStoreFactory implements Factory {
    private final NauticalModule module;
    /**
     * Provider of ThreadExecutor, the first argument to the module.
     */
    private final Provider<ThreadExecutor> routeLocalStore;
    private final Provider<PostExecutionThread> routeRemoteStore;
    /**
     * Provider of PlotterRepository, the type ProvideRouteDataFactory in this package builds.
     */
    private final Provider<PlotterRepository> routeService;

    public ProvideRouteStoreFactory(NauticalModule module,
                                    Provider<ThreadExecutor> routeLocalStore,
                                    Provider<PostExecutionThread> routeRemoteStore,
                                    Provider<PlotterRepository> routeService) {
        // No null checks on the providers; a null one fails only when get() calls it.
        this.module = module;
        this.routeLocalStore = routeLocalStore;
        this.routeRemoteStore = routeRemoteStore;
        this.routeService = routeService;
    }

    public static ProvideRouteStoreFactory create(NauticalModule module,
                                                  Provider<ThreadExecutor> routeLocalStore,
                                                  Provider<PostExecutionThread> routeRemoteStore,
                                                  Provider<PlotterRepository> routeService) {
        return new ProvideRouteStoreFactory(module,
                                            routeLocalStore,
                                            routeRemoteStore,
                                            routeService);
    }

    public static RouteStore provideRouteStore(NauticalModule instance,
                                               ThreadExecutor routeLocalStore,
                                               PostExecutionThread routeRemoteStore,
                                               PlotterRepository routeService) {
        // The order ThreadExecutor, PostExecutionThread, PlotterRepository must match the module's
        // provideRouteStore.
        return Preconditions.checkNotNullFromProvides(instance.provideRouteStore(routeLocalStore,
                                                routeRemoteStore,
                                                routeService));
    }

    @Override
    public RouteStore get() {
        // All three providers are resolved again on each call; a throw from one skips the rest and
        // the module call.
        return provideRouteStore(module,
                                 routeLocalStore.get(),
                                 routeRemoteStore.get(),
                                 routeService.get());
    }
}

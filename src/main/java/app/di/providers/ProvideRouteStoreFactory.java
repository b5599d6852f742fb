package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.plotter.data.PlotterRepository;
import app.poi3.RouteStore;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Supplies a RouteStore. routeLocalStore holds the ThreadExecutor holder, routeRemoteStore holds
 * the PostExecutionThread holder, and routeService holds the PlotterRepository holder.
 */
public final class ProvideRouteStoreFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<ThreadExecutor> routeLocalStore;
    private final a_2<PostExecutionThread> routeRemoteStore;
    private final a_2<PlotterRepository> routeService;

    public ProvideRouteStoreFactory(NauticalModule module,
                                    a_2<ThreadExecutor> routeLocalStore,
                                    a_2<PostExecutionThread> routeRemoteStore,
                                    a_2<PlotterRepository> routeService) {
        this.module = module;
        this.routeLocalStore = routeLocalStore;
        this.routeRemoteStore = routeRemoteStore;
        this.routeService = routeService;
    }

    public static ProvideRouteStoreFactory create(NauticalModule module,
                                                  a_2<ThreadExecutor> routeLocalStore,
                                                  a_2<PostExecutionThread> routeRemoteStore,
                                                  a_2<PlotterRepository> routeService) {
        return new ProvideRouteStoreFactory(module,
                                            routeLocalStore,
                                            routeRemoteStore,
                                            routeService);
    }

    /**
     * Arguments reach the module in this order: executor, post-execution thread, repository. Keep
     * the constructor, create and get() in that same order.
     */
    public static RouteStore provideRouteStore(NauticalModule instance,
                                               ThreadExecutor routeLocalStore,
                                               PostExecutionThread routeRemoteStore,
                                               PlotterRepository routeService) {
        return b_2.b(instance.provideRouteStore(routeLocalStore,
                                                routeRemoteStore,
                                                routeService));
    }

    /**
     * All three holders are resolved, in field order, on every call before the module is asked.
     */
    @Override
    public RouteStore get() {
        return provideRouteStore(module,
                                 routeLocalStore.get(),
                                 routeRemoteStore.get(),
                                 routeService.get());
    }
}

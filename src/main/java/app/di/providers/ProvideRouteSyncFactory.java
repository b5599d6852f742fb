package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import app.poi3.RouteSync;
import app.route.core.RouteRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class ProvideRouteSyncFactory implements c_2 {
    /**
     * Static builder that passes a ThreadExecutor, a PostExecutionThread and the app.route.core
     * RouteRepository to the module in that order. The result passes through b_2.b.
     */
    public static RouteSync provideRouteSync(NauticalModule instance,
                                             ThreadExecutor routeLocalStore,
                                             PostExecutionThread routeRemoteStore,
                                             RouteRepository routeRepository) {
        return b_2.b(instance.provideRouteSync(routeLocalStore,
                                               routeRemoteStore,
                                               routeRepository));
    }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import app.poi3.RouteSync;
import app.route.core.RouteRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class ProvideRouteSyncFactory {
    /**
     * Static builder that passes a ThreadExecutor, a PostExecutionThread and the app.route.core
     * RouteRepository to the module in that order. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static RouteSync provideRouteSync(NauticalModule instance,
                                             ThreadExecutor routeLocalStore,
                                             PostExecutionThread routeRemoteStore,
                                             RouteRepository routeRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouteSync(routeLocalStore,
                                               routeRemoteStore,
                                               routeRepository));
    }
}

/*
 * Builds a RouteMap from a ThreadExecutor, a PostExecutionThread, a RouteFirebaseRepo and a
 * RouteRepositoryRxAdapter. The module and one Provider per input are stored at construction. Each
 * get() resolves the four in order and forwards them through the static provideRouteMap to the
 * module, rejecting a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.route.RouteMap;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class ProvideRouteMapFactory implements Factory {
    private final NauticalModule module;
    /**
     * Provider of ThreadExecutor, under the same name used in the POI and route store factories.
     */
    private final Provider<ThreadExecutor> routeLocalStore;
    /**
     * Provider of PostExecutionThread, passed second to the module.
     */
    private final Provider<PostExecutionThread> routeRemoteStore;
    private final Provider<RouteFirebaseRepo> firebaseRepo;
    /**
     * RouteRepositoryRxAdapter is the type RouteRepositoryFactory2 in this package returns.
     */
    private final Provider<RouteRepositoryRxAdapter> routeAdapter;

    public ProvideRouteMapFactory(NauticalModule module,
                                  Provider<ThreadExecutor> routeLocalStore,
                                  Provider<PostExecutionThread> routeRemoteStore,
                                  Provider<RouteFirebaseRepo> firebaseRepo,
                                  Provider<RouteRepositoryRxAdapter> routeAdapter) {
        this.module = module;
        this.routeLocalStore = routeLocalStore;
        this.routeRemoteStore = routeRemoteStore;
        this.firebaseRepo = firebaseRepo;
        this.routeAdapter = routeAdapter;
    }

    public static ProvideRouteMapFactory create(NauticalModule module,
                                                Provider<ThreadExecutor> routeLocalStore,
                                                Provider<PostExecutionThread> routeRemoteStore,
                                                Provider<RouteFirebaseRepo> firebaseRepo,
                                                Provider<RouteRepositoryRxAdapter> routeAdapter) {
        return new ProvideRouteMapFactory(module,
                                          routeLocalStore,
                                          routeRemoteStore,
                                          firebaseRepo,
                                          routeAdapter);
    }

    public static RouteMap provideRouteMap(NauticalModule instance,
                                           ThreadExecutor routeLocalStore,
                                           PostExecutionThread routeRemoteStore,
                                           RouteFirebaseRepo firebaseRepo,
                                           RouteRepositoryRxAdapter routeAdapter) {
        // Argument order must match the module's provideRouteMap; with four different declared
        // types, a swap compiles only if one is assignable to the other. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRouteMap(routeLocalStore,
                                              routeRemoteStore,
                                              firebaseRepo,
                                              routeAdapter));
    }

    @Override
    public RouteMap get() {
        // Evaluated left to right on every call; if a provider throws, the later ones are skipped
        // and the module is not reached.
        return provideRouteMap(module,
                               routeLocalStore.get(),
                               routeRemoteStore.get(),
                               firebaseRepo.get(),
                               routeAdapter.get());
    }
}

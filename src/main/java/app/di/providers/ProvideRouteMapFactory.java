package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import fl.b_2;
import fl.c_2;
import om.a_2;
import routemap.RouteMap;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Supplies a RouteMap from four inputs. routeLocalStore holds the ThreadExecutor holder and
 * routeRemoteStore holds the PostExecutionThread holder. firebaseRepo holds a RouteFirebaseRepo,
 * and routeAdapter holds the RouteRepositoryRxAdapter that RouteRepositoryFactory2 produces.
 */
public final class ProvideRouteMapFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<ThreadExecutor> routeLocalStore;
    private final a_2<PostExecutionThread> routeRemoteStore;
    private final a_2<RouteFirebaseRepo> firebaseRepo;
    private final a_2<RouteRepositoryRxAdapter> routeAdapter;

    public ProvideRouteMapFactory(NauticalModule module,
                                  a_2<ThreadExecutor> routeLocalStore,
                                  a_2<PostExecutionThread> routeRemoteStore,
                                  a_2<RouteFirebaseRepo> firebaseRepo,
                                  a_2<RouteRepositoryRxAdapter> routeAdapter) {
        this.module = module;
        this.routeLocalStore = routeLocalStore;
        this.routeRemoteStore = routeRemoteStore;
        this.firebaseRepo = firebaseRepo;
        this.routeAdapter = routeAdapter;
    }

    public static ProvideRouteMapFactory create(NauticalModule module,
                                                a_2<ThreadExecutor> routeLocalStore,
                                                a_2<PostExecutionThread> routeRemoteStore,
                                                a_2<RouteFirebaseRepo> firebaseRepo,
                                                a_2<RouteRepositoryRxAdapter> routeAdapter) {
        return new ProvideRouteMapFactory(module,
                                          routeLocalStore,
                                          routeRemoteStore,
                                          firebaseRepo,
                                          routeAdapter);
    }

    /**
     * Order passed to the module is: executor, post-execution thread, RouteFirebaseRepo, adapter.
     * Keep the constructor, create and get() in the same order.
     */
    public static RouteMap provideRouteMap(NauticalModule instance,
                                           ThreadExecutor routeLocalStore,
                                           PostExecutionThread routeRemoteStore,
                                           RouteFirebaseRepo firebaseRepo,
                                           RouteRepositoryRxAdapter routeAdapter) {
        return b_2.b(instance.provideRouteMap(routeLocalStore,
                                              routeRemoteStore,
                                              firebaseRepo,
                                              routeAdapter));
    }

    /**
     * All four holders are resolved on every call, in field order, before the module builds the
     * map.
     */
    @Override
    public RouteMap get() {
        return provideRouteMap(module,
                               routeLocalStore.get(),
                               routeRemoteStore.get(),
                               firebaseRepo.get(),
                               routeAdapter.get());
    }
}

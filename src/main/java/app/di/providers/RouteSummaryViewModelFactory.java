package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import routesummary.RouteSummary;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Builds RouteSummary through NauticalModule from a thread executor, a post-execution thread, the
 * Firebase route repo and the Rx route adapter.
 */
public final class RouteSummaryViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  /**
   * Holds the ThreadExecutor provider, passed first to the module ahead of the
   * PostExecutionThread.
   */
  private final om.a_2<ThreadExecutor> routeLocalStore;

  /**
   * Holds the PostExecutionThread provider, used as the second module argument.
   */
  private final om.a_2<PostExecutionThread> routeRemoteStore;

  private final om.a_2<RouteFirebaseRepo> routeFirebaseRepo;

  private final om.a_2<RouteRepositoryRxAdapter> routeRepositoryAdapter;

  public RouteSummaryViewModelFactory(NauticalModule module,
      om.a_2<ThreadExecutor> routeLocalStore, om.a_2<PostExecutionThread> routeRemoteStore,
      om.a_2<RouteFirebaseRepo> routeFirebaseRepo,
      om.a_2<RouteRepositoryRxAdapter> routeRepositoryAdapter) {
    this.module = module;
    this.routeLocalStore = routeLocalStore;
    this.routeRemoteStore = routeRemoteStore;
    this.routeFirebaseRepo = routeFirebaseRepo;
    this.routeRepositoryAdapter = routeRepositoryAdapter;
  }

  public static RouteSummaryViewModelFactory create(NauticalModule module,
      om.a_2<ThreadExecutor> routeLocalStore, om.a_2<PostExecutionThread> routeRemoteStore,
      om.a_2<RouteFirebaseRepo> routeFirebaseRepo,
      om.a_2<RouteRepositoryRxAdapter> routeRepositoryAdapter) {
    return new RouteSummaryViewModelFactory(module, routeLocalStore, routeRemoteStore, routeFirebaseRepo, routeRepositoryAdapter);
  }

  public static RouteSummary provideRouteSummary(NauticalModule instance,
      ThreadExecutor routeLocalStore, PostExecutionThread routeRemoteStore,
      RouteFirebaseRepo routeFirebaseRepo, RouteRepositoryRxAdapter routeRepositoryAdapter) {
    return fl.b_2.b(instance.provideRouteSummary(routeLocalStore, routeRemoteStore, routeFirebaseRepo, routeRepositoryAdapter));
  }

  @Override
  public RouteSummary get() {
    return provideRouteSummary(module, routeLocalStore.get(), routeRemoteStore.get(), routeFirebaseRepo.get(), routeRepositoryAdapter.get());
  }
}

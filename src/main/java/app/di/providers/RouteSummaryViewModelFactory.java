/*
 * Produces a RouteSummary from four dependencies: a ThreadExecutor, a PostExecutionThread, a
 * RouteFirebaseRepo and a RouteRepositoryRxAdapter. Their providers are kept from construction and
 * resolved only inside get(), which then calls the static method. That method passes the values to
 * NauticalModule's provideRouteSummary and rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import app.route.RouteSummary;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class RouteSummaryViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * routeLocalStore provides the ThreadExecutor, the first module argument.
   */
  private final javax.inject.Provider<ThreadExecutor> routeLocalStore;

  /**
   * routeRemoteStore provides the PostExecutionThread, the second module argument.
   */
  private final javax.inject.Provider<PostExecutionThread> routeRemoteStore;

  private final javax.inject.Provider<RouteFirebaseRepo> routeFirebaseRepo;

  private final javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryAdapter;

  public RouteSummaryViewModelFactory(NauticalModule module,
      javax.inject.Provider<ThreadExecutor> routeLocalStore, javax.inject.Provider<PostExecutionThread> routeRemoteStore,
      javax.inject.Provider<RouteFirebaseRepo> routeFirebaseRepo,
      javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryAdapter) {
    this.module = module;
    this.routeLocalStore = routeLocalStore;
    this.routeRemoteStore = routeRemoteStore;
    this.routeFirebaseRepo = routeFirebaseRepo;
    this.routeRepositoryAdapter = routeRepositoryAdapter;
  }

  public static RouteSummaryViewModelFactory create(NauticalModule module,
      javax.inject.Provider<ThreadExecutor> routeLocalStore, javax.inject.Provider<PostExecutionThread> routeRemoteStore,
      javax.inject.Provider<RouteFirebaseRepo> routeFirebaseRepo,
      javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryAdapter) {
    return new RouteSummaryViewModelFactory(module, routeLocalStore, routeRemoteStore, routeFirebaseRepo, routeRepositoryAdapter);
  }

  public static RouteSummary provideRouteSummary(NauticalModule instance,
      ThreadExecutor routeLocalStore, PostExecutionThread routeRemoteStore,
      RouteFirebaseRepo routeFirebaseRepo, RouteRepositoryRxAdapter routeRepositoryAdapter) {
    // Values reach the module in parameter order, and checkNotNullFromProvides throws if the
    // module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouteSummary(routeLocalStore, routeRemoteStore, routeFirebaseRepo, routeRepositoryAdapter));
  }

  @Override
  public RouteSummary get() {
    // Each call resolves all four providers left to right and then builds through the module
    // again.
    return provideRouteSummary(module, routeLocalStore.get(), routeRemoteStore.get(), routeFirebaseRepo.get(), routeRepositoryAdapter.get());
  }
}

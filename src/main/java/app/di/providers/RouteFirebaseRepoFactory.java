/*
 * Builds a RouteFirebaseRepo by handing the RemoteConfigSource from routeFirebaseSourceProvider to
 * NauticalModule.provideRouteFirebaseRepo. The source is resolved on each get() call; create() is
 * a static form of the constructor.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import config.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteFirebaseRepoFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RemoteConfigSource> routeFirebaseSourceProvider;

  public RouteFirebaseRepoFactory(NauticalModule module,
      Provider<RemoteConfigSource> routeFirebaseSourceProvider) {
    this.module = module;
    this.routeFirebaseSourceProvider = routeFirebaseSourceProvider;
  }

  @Override
  public RouteFirebaseRepo get() {
    // An exception from the provider ends the call before the module runs.
    return provideRouteFirebaseRepo(module, routeFirebaseSourceProvider.get());
  }

  public static RouteFirebaseRepoFactory create(NauticalModule module,
      Provider<RemoteConfigSource> routeFirebaseSourceProvider) {
    return new RouteFirebaseRepoFactory(module, routeFirebaseSourceProvider);
  }

  public static RouteFirebaseRepo provideRouteFirebaseRepo(NauticalModule module,
      RemoteConfigSource routeFirebaseSource) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so neither
    // get() nor this method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRouteFirebaseRepo(routeFirebaseSource));
  }
}

/*
 * Builds a ProfileRoutesTabViewModel from NauticalModule and six dependencies: the auth session,
 * the route repository, preferences, the delete-route use case, the active-route repository and
 * revCatUseCase. Each dependency is held as a Provider and resolved only when get() runs, after
 * which all six values go positionally to provideProfileRoutesTabViewModel. The constructor,
 * create(), get() and the provide method share one argument order, so a new dependency has to be
 * added at the same position in all of them. The static provide method serves callers that already
 * hold resolved values.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.tab.route.ProfileRoutesTabViewModel;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.usecase.DeleteRouteUseCase;
import app.route.core.RouteRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRoutesTabViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<AuthSessionImpl> userSessionProvider;

  private final Provider<RouteRepository> routeStoreProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider;

  private final Provider<ActiveRouteRepository> routeNavigatorProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  /**
   * Only assigns the seven arguments; no provider is called and nulls are not rejected at this
   * point.
   */
  public ProfileRoutesTabViewModelFactory(NauticalModule module,
      Provider<AuthSessionImpl> userSessionProvider,
      Provider<RouteRepository> routeStoreProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider,
      Provider<ActiveRouteRepository> routeNavigatorProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.deleteRouteUseCaseProvider = deleteRouteUseCaseProvider;
    this.routeNavigatorProvider = routeNavigatorProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  @Override
  public ProfileRoutesTabViewModel get() {
    // The six providers are queried left to right on every call, from userSessionProvider to
    // revCatUseCaseProvider. An exception from one stops the rest and the module is not called.
    // This method keeps no view model between calls.
    return provideProfileRoutesTabViewModel(module, userSessionProvider.get(), routeStoreProvider.get(), preferencesProvider.get(), deleteRouteUseCaseProvider.get(), routeNavigatorProvider.get(), revCatUseCaseProvider.get());
  }

  /**
   * Mirrors the constructor's parameter list and order exactly.
   */
  public static ProfileRoutesTabViewModelFactory create(NauticalModule module,
      Provider<AuthSessionImpl> userSessionProvider,
      Provider<RouteRepository> routeStoreProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider,
      Provider<ActiveRouteRepository> routeNavigatorProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new ProfileRoutesTabViewModelFactory(module, userSessionProvider, routeStoreProvider, preferencesProvider, deleteRouteUseCaseProvider, routeNavigatorProvider, revCatUseCaseProvider);
  }

  public static ProfileRoutesTabViewModel provideProfileRoutesTabViewModel(NauticalModule module,
      AuthSessionImpl userSession, RouteRepository routeStore,
      KotlinNauticalPreferences preferences, DeleteRouteUseCase deleteRouteUseCase,
      ActiveRouteRepository routeNavigator, RevCatUseCase revCatUseCase) {
    // Values are passed on in declaration order; a null from the module becomes a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfileRoutesTabViewModel(userSession, routeStore, preferences, deleteRouteUseCase, routeNavigator, revCatUseCase));
  }
}

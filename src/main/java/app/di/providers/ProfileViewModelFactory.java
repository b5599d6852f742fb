/*
 * Assembles a ProfileViewModel from eight dependencies covering profile data, statistics, profile
 * picture updates, preferences, the session, routes, an action listener and a RevCatUseCase. The
 * constructor stores each one as a provider, and each is resolved only when get() runs, in
 * declaration order. The static method lets callers bypass the providers and pass the eight values
 * directly. Both paths end in NauticalModule's provideProfileViewModel and a null check.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import app.profile.ProfileService;
import app.route.core.RouteRepository;
import app.ui.action.ActionListener;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.ProfileViewModel;
import com.core.nautical.profile.statistics.GetStatisticsUseCase;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;

public final class ProfileViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * profileSource supplies the ProfileService, which is passed first to the module.
   */
  private final javax.inject.Provider<ProfileService> profileSource;

  private final javax.inject.Provider<GetStatisticsUseCase> getStatisticsUseCase;

  private final javax.inject.Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCase;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferences;

  /**
   * sessionManager yields an AuthSessionImpl, the same type that SessionManagerFactory returns.
   */
  private final javax.inject.Provider<AuthSessionImpl> sessionManager;

  /**
   * routeSync yields a RouteRepository, the same type that RouteSyncFactory returns.
   */
  private final javax.inject.Provider<RouteRepository> routeSync;

  /**
   * profileStatistics supplies an ActionListener, the seventh module argument.
   */
  private final javax.inject.Provider<ActionListener> profileStatistics;

  private final javax.inject.Provider<RevCatUseCase> revCatUseCase;

  public ProfileViewModelFactory(NauticalModule module,
      javax.inject.Provider<ProfileService> profileSource,
      javax.inject.Provider<GetStatisticsUseCase> getStatisticsUseCase,
      javax.inject.Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCase,
      javax.inject.Provider<KotlinNauticalPreferences> preferences, javax.inject.Provider<AuthSessionImpl> sessionManager,
      javax.inject.Provider<RouteRepository> routeSync, javax.inject.Provider<ActionListener> profileStatistics,
      javax.inject.Provider<RevCatUseCase> revCatUseCase) {
    this.module = module;
    this.profileSource = profileSource;
    this.getStatisticsUseCase = getStatisticsUseCase;
    this.updateProfilePictureUseCase = updateProfilePictureUseCase;
    this.preferences = preferences;
    this.sessionManager = sessionManager;
    this.routeSync = routeSync;
    this.profileStatistics = profileStatistics;
    this.revCatUseCase = revCatUseCase;
  }

  public static ProfileViewModelFactory create(NauticalModule module,
      javax.inject.Provider<ProfileService> profileSource,
      javax.inject.Provider<GetStatisticsUseCase> getStatisticsUseCase,
      javax.inject.Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCase,
      javax.inject.Provider<KotlinNauticalPreferences> preferences, javax.inject.Provider<AuthSessionImpl> sessionManager,
      javax.inject.Provider<RouteRepository> routeSync, javax.inject.Provider<ActionListener> profileStatistics,
      javax.inject.Provider<RevCatUseCase> revCatUseCase) {
    return new ProfileViewModelFactory(module, profileSource, getStatisticsUseCase, updateProfilePictureUseCase, preferences, sessionManager, routeSync, profileStatistics, revCatUseCase);
  }

  public static ProfileViewModel provideProfileViewModel(NauticalModule instance,
      ProfileService profileSource, GetStatisticsUseCase getStatisticsUseCase,
      UpdateProfilePictureUseCase updateProfilePictureUseCase,
      KotlinNauticalPreferences preferences, AuthSessionImpl sessionManager,
      RouteRepository routeSync, ActionListener profileStatistics, RevCatUseCase revCatUseCase) {
    // All eight arguments go to the module in constructor order. Adding or reordering a dependency
    // means changing the fields, the constructor, create(), this method and get() together.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileViewModel(profileSource, getStatisticsUseCase, updateProfilePictureUseCase, preferences, sessionManager, routeSync, profileStatistics, revCatUseCase));
  }

  @Override
  public ProfileViewModel get() {
    // Eight provider lookups happen on every call, so building a ProfileViewModel includes
    // whatever work those providers do; none of it is cached here.
    return provideProfileViewModel(module, profileSource.get(), getStatisticsUseCase.get(),
        updateProfilePictureUseCase.get(), preferences.get(), sessionManager.get(), routeSync.get(), profileStatistics.get(), revCatUseCase.get());
  }
}

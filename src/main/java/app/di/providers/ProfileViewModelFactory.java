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

/**
 * Supplies ProfileViewModel from eight dependencies. The constructor, create, the static method
 * and get() all take them in the same order, so adding or removing one means changing all four
 * together.
 */
public final class ProfileViewModelFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<ProfileService> profileSource;

  private final om.a_2<GetStatisticsUseCase> getStatisticsUseCase;

  private final om.a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCase;

  private final om.a_2<KotlinNauticalPreferences> preferences;

  /**
   * Holds the AuthSessionImpl provider, passed to the module as the session manager.
   */
  private final om.a_2<AuthSessionImpl> sessionManager;

  /**
   * Holds the RouteRepository provider, passed to the module as the routeSync argument.
   */
  private final om.a_2<RouteRepository> routeSync;

  /**
   * Holds the ActionListener provider, passed to the module as profileStatistics.
   */
  private final om.a_2<ActionListener> profileStatistics;

  private final om.a_2<RevCatUseCase> revCatUseCase;

  public ProfileViewModelFactory(NauticalModule module,
      om.a_2<ProfileService> profileSource,
      om.a_2<GetStatisticsUseCase> getStatisticsUseCase,
      om.a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCase,
      om.a_2<KotlinNauticalPreferences> preferences, om.a_2<AuthSessionImpl> sessionManager,
      om.a_2<RouteRepository> routeSync, om.a_2<ActionListener> profileStatistics,
      om.a_2<RevCatUseCase> revCatUseCase) {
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
      om.a_2<ProfileService> profileSource,
      om.a_2<GetStatisticsUseCase> getStatisticsUseCase,
      om.a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCase,
      om.a_2<KotlinNauticalPreferences> preferences, om.a_2<AuthSessionImpl> sessionManager,
      om.a_2<RouteRepository> routeSync, om.a_2<ActionListener> profileStatistics,
      om.a_2<RevCatUseCase> revCatUseCase) {
    return new ProfileViewModelFactory(module, profileSource, getStatisticsUseCase, updateProfilePictureUseCase, preferences, sessionManager, routeSync, profileStatistics, revCatUseCase);
  }

  public static ProfileViewModel provideProfileViewModel(NauticalModule instance,
      ProfileService profileSource, GetStatisticsUseCase getStatisticsUseCase,
      UpdateProfilePictureUseCase updateProfilePictureUseCase,
      KotlinNauticalPreferences preferences, AuthSessionImpl sessionManager,
      RouteRepository routeSync, ActionListener profileStatistics, RevCatUseCase revCatUseCase) {
    return fl.b_2.b(instance.provideProfileViewModel(profileSource, getStatisticsUseCase, updateProfilePictureUseCase, preferences, sessionManager, routeSync, profileStatistics, revCatUseCase));
  }

  @Override
  public ProfileViewModel get() {
    return provideProfileViewModel(module, profileSource.get(), getStatisticsUseCase.get(),
        updateProfilePictureUseCase.get(), preferences.get(), sessionManager.get(), routeSync.get(), profileStatistics.get(), revCatUseCase.get());
  }
}

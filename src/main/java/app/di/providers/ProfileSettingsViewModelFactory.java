package app.di.providers;

import app.auth.AuthSessionImpl;
import app.profile.ProfileService;
import app.ui.action.ActionListener;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.DeleteUserUseCase;
import com.core.nautical.profile.ProfileSettingsViewModel;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Assembles the profile settings view model from seven providers. profileDataSourceProvider yields
 * a ProfileService, and profilePictureStoreProvider yields an ActionListener.
 */
public final class ProfileSettingsViewModelFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<AuthSessionImpl> userSessionProvider;

  private final a_2<KotlinNauticalPreferences> preferencesProvider;

  private final a_2<ProfileService> profileDataSourceProvider;

  private final a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;

  private final a_2<ActionListener> profilePictureStoreProvider;

  private final a_2<DeleteUserUseCase> deleteUserUseCaseProvider;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  /**
   * The seven providers are stored in this parameter order, and create forwards them in the same
   * order.
   */
  public ProfileSettingsViewModelFactory(NauticalModule module,
      a_2<AuthSessionImpl> userSessionProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<ProfileService> profileDataSourceProvider,
      a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      a_2<ActionListener> profilePictureStoreProvider,
      a_2<DeleteUserUseCase> deleteUserUseCaseProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.updateProfilePictureUseCaseProvider = updateProfilePictureUseCaseProvider;
    this.profilePictureStoreProvider = profilePictureStoreProvider;
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  /**
   * All seven providers are read on every call, in the module method's order: session,
   * preferences, profile service, picture update use case, action listener, delete-user use case,
   * RevCat use case. No two types match, so a swap fails to compile.
   */
  @Override
  public ProfileSettingsViewModel get() {
    return provideProfileSettingsViewModel(module, userSessionProvider.get(), preferencesProvider.get(), profileDataSourceProvider.get(), updateProfilePictureUseCaseProvider.get(), profilePictureStoreProvider.get(), deleteUserUseCaseProvider.get(), revCatUseCaseProvider.get());
  }

  public static ProfileSettingsViewModelFactory create(NauticalModule module,
      a_2<AuthSessionImpl> userSessionProvider,
      a_2<KotlinNauticalPreferences> preferencesProvider,
      a_2<ProfileService> profileDataSourceProvider,
      a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      a_2<ActionListener> profilePictureStoreProvider,
      a_2<DeleteUserUseCase> deleteUserUseCaseProvider,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    return new ProfileSettingsViewModelFactory(module, userSessionProvider, preferencesProvider, profileDataSourceProvider, updateProfilePictureUseCaseProvider, profilePictureStoreProvider, deleteUserUseCaseProvider, revCatUseCaseProvider);
  }

  /**
   * Static form for callers already holding all seven dependencies. It makes the same module call
   * as get().
   */
  public static ProfileSettingsViewModel provideProfileSettingsViewModel(NauticalModule module,
      AuthSessionImpl userSession, KotlinNauticalPreferences preferences,
      ProfileService profileDataSource, UpdateProfilePictureUseCase updateProfilePictureUseCase,
      ActionListener profilePictureStore, DeleteUserUseCase deleteUserUseCase,
      RevCatUseCase revCatUseCase) {
    return b_2.b(module.provideProfileSettingsViewModel(userSession, preferences, profileDataSource, updateProfilePictureUseCase, profilePictureStore, deleteUserUseCase, revCatUseCase));
  }
}

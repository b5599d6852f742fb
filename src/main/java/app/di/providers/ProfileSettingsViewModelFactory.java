/*
 * Builds a ProfileSettingsViewModel from NauticalModule and seven dependencies covering the auth
 * session, preferences, profile service, profile-picture update use case, an action listener, the
 * delete-user use case and revCatUseCase. Every dependency is stored as a Provider and resolved
 * only when get() runs, then passed positionally to provideProfileSettingsViewModel. The
 * constructor, create(), get() and the provide method all use the same order, so any new
 * dependency must go in at the same position in each. Callers holding resolved values can call the
 * static provide method directly.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileSettingsViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<AuthSessionImpl> userSessionProvider;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<ProfileService> profileDataSourceProvider;

  private final Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;

  /**
   * Declared as an ActionListener; it is resolved in get() and passed as the fifth value to the
   * module.
   */
  private final Provider<ActionListener> profilePictureStoreProvider;

  private final Provider<DeleteUserUseCase> deleteUserUseCaseProvider;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  /**
   * Only assigns the eight arguments; no provider is called and nulls are not checked here.
   */
  public ProfileSettingsViewModelFactory(NauticalModule module,
      Provider<AuthSessionImpl> userSessionProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<ProfileService> profileDataSourceProvider,
      Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<ActionListener> profilePictureStoreProvider,
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.updateProfilePictureUseCaseProvider = updateProfilePictureUseCaseProvider;
    this.profilePictureStoreProvider = profilePictureStoreProvider;
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // All seven providers are queried left to right on every call, starting with
    // userSessionProvider. If any provider throws, the later ones and the module are skipped. No
    // view model is cached, so each call goes through the module again.
    return provideProfileSettingsViewModel(module, userSessionProvider.get(), preferencesProvider.get(), profileDataSourceProvider.get(), updateProfilePictureUseCaseProvider.get(), profilePictureStoreProvider.get(), deleteUserUseCaseProvider.get(), revCatUseCaseProvider.get());
  }

  /**
   * Takes the constructor's arguments in the same order and only forwards them.
   */
  public static ProfileSettingsViewModelFactory create(NauticalModule module,
      Provider<AuthSessionImpl> userSessionProvider,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<ProfileService> profileDataSourceProvider,
      Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<ActionListener> profilePictureStoreProvider,
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new ProfileSettingsViewModelFactory(module, userSessionProvider, preferencesProvider, profileDataSourceProvider, updateProfilePictureUseCaseProvider, profilePictureStoreProvider, deleteUserUseCaseProvider, revCatUseCaseProvider);
  }

  public static ProfileSettingsViewModel provideProfileSettingsViewModel(NauticalModule module,
      AuthSessionImpl userSession, KotlinNauticalPreferences preferences,
      ProfileService profileDataSource, UpdateProfilePictureUseCase updateProfilePictureUseCase,
      ActionListener profilePictureStore, DeleteUserUseCase deleteUserUseCase,
      RevCatUseCase revCatUseCase) {
    // The module gets the seven values in parameter order; a null result becomes a
    // NullPointerException, so neither entry point returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfileSettingsViewModel(userSession, preferences, profileDataSource, updateProfilePictureUseCase, profilePictureStore, deleteUserUseCase, revCatUseCase));
  }
}

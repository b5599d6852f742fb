/*
 * Supplies an EditProfileViewModel by asking the NauticalModule to combine a ProfileService, an
 * UpdateProfilePictureUseCase and a BrazeAttributeTracker. Construction only stores the module and
 * the three Providers. get() resolves them in that order on each call and passes the values to the
 * static helper, which calls provideEditProfileViewModel and refuses a null result. The factory
 * caches nothing, so repeated get() calls reach the module each time.
 */
package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.profile.EditProfileViewModel;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.profile.ProfileService;

/**
 * Builds EditProfileViewModel from NauticalModule with three dependencies held as Provider providers
 * rather than as resolved values.
 */
public final class EditProfileViewModelFactory implements Factory {
  private final NauticalModule module;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;

  private final Provider<BrazeAttributeTracker> brazeAttributeTrackerProvider;

  /**
   * Nothing is resolved here, so a Provider passed in only has to be able to produce its value by
   * the first get().
   */
  public EditProfileViewModelFactory(NauticalModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<BrazeAttributeTracker> brazeAttributeTrackerProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.updateProfilePictureUseCaseProvider = updateProfilePictureUseCaseProvider;
    this.brazeAttributeTrackerProvider = brazeAttributeTrackerProvider;
  }

  @Override
  public EditProfileViewModel get() {
    return provideEditProfileViewModel(module, profileServiceProvider.get(), updateProfilePictureUseCaseProvider.get(), brazeAttributeTrackerProvider.get());
  }

  public static EditProfileViewModelFactory create(NauticalModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<BrazeAttributeTracker> brazeAttributeTrackerProvider) {
    return new EditProfileViewModelFactory(module, profileServiceProvider, updateProfilePictureUseCaseProvider, brazeAttributeTrackerProvider);
  }

  public static EditProfileViewModel provideEditProfileViewModel(NauticalModule instance,
      ProfileService profileService, UpdateProfilePictureUseCase updateProfilePictureUseCase,
      BrazeAttributeTracker tracker) {
    // The tracker parameter becomes the module's third argument; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileViewModel(profileService, updateProfilePictureUseCase, tracker));
  }
}

package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.profile.EditProfileViewModel;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.profile.ProfileService;

/**
 * Builds EditProfileViewModel from NauticalModule with three dependencies held as a_2 providers
 * rather than as resolved values.
 */
public final class EditProfileViewModelFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<ProfileService> profileServiceProvider;

  private final a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;

  private final a_2<BrazeAttributeTracker> brazeAttributeTrackerProvider;

  public EditProfileViewModelFactory(NauticalModule module,
      a_2<ProfileService> profileServiceProvider,
      a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      a_2<BrazeAttributeTracker> brazeAttributeTrackerProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.updateProfilePictureUseCaseProvider = updateProfilePictureUseCaseProvider;
    this.brazeAttributeTrackerProvider = brazeAttributeTrackerProvider;
  }

  /**
   * Each call reads all three providers again, in argument order, and asks the module once. This
   * class keeps no result between calls.
   */
  @Override
  public EditProfileViewModel get() {
    return provideEditProfileViewModel(module, profileServiceProvider.get(), updateProfilePictureUseCaseProvider.get(), brazeAttributeTrackerProvider.get());
  }

  public static EditProfileViewModelFactory create(NauticalModule module,
      a_2<ProfileService> profileServiceProvider,
      a_2<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      a_2<BrazeAttributeTracker> brazeAttributeTrackerProvider) {
    return new EditProfileViewModelFactory(module, profileServiceProvider, updateProfilePictureUseCaseProvider, brazeAttributeTrackerProvider);
  }

  /**
   * Static, so callers holding plain values can skip the factory. Arguments pass to the module
   * unchanged and in the same order.
   */
  public static EditProfileViewModel provideEditProfileViewModel(NauticalModule instance,
      ProfileService profileService, UpdateProfilePictureUseCase updateProfilePictureUseCase,
      BrazeAttributeTracker tracker) {
    return b_2.b(instance.provideEditProfileViewModel(profileService, updateProfilePictureUseCase, tracker));
  }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;

/**
 * Supplies UpdateProfilePictureUseCase from preferences. ProfileViewModelFactory takes this use
 * case as one of its eight inputs.
 */
public final class UpdateProfilePictureUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<KotlinNauticalPreferences> preferences;

  public UpdateProfilePictureUseCaseFactory(NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static UpdateProfilePictureUseCaseFactory create(NauticalModule module,
      om.a_2<KotlinNauticalPreferences> preferences) {
    return new UpdateProfilePictureUseCaseFactory(module, preferences);
  }

  public static UpdateProfilePictureUseCase provideUpdateProfilePictureUseCase(
      NauticalModule instance, KotlinNauticalPreferences preferences) {
    return fl.b_2.b(instance.provideUpdateProfilePictureUseCase(preferences));
  }

  @Override
  public UpdateProfilePictureUseCase get() {
    return provideUpdateProfilePictureUseCase(module, preferences.get());
  }
}

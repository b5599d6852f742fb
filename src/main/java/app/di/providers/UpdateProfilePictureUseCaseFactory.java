/*
 * Creates an UpdateProfilePictureUseCase from the preferences via NauticalModule. get() resolves
 * the preferences provider, while the static method takes them directly.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;

public final class UpdateProfilePictureUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferences;

  public UpdateProfilePictureUseCaseFactory(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static UpdateProfilePictureUseCaseFactory create(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences) {
    return new UpdateProfilePictureUseCaseFactory(module, preferences);
  }

  public static UpdateProfilePictureUseCase provideUpdateProfilePictureUseCase(
      NauticalModule instance, KotlinNauticalPreferences preferences) {
    // checkNotNullFromProvides throws if the module returns null, so no null use case is handed
    // out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUpdateProfilePictureUseCase(preferences));
  }

  @Override
  public UpdateProfilePictureUseCase get() {
    // The preferences are resolved on each call, and each call reaches the module again.
    return provideUpdateProfilePictureUseCase(module, preferences.get());
  }
}

/*
 * Builds the SingleValueCache<ProfileDetails> that ProfileRepositoryFactory consumes, via
 * NauticalModule.provideProfileDetailsProvider and KotlinNauticalPreferences. get() reads the
 * preferences from their provider each time and rejects a null cache.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileDetailsProviderFactory implements Factory {
   private final NauticalModule module;
   private final Provider<KotlinNauticalPreferences> preferencesProvider;

   public ProfileDetailsProviderFactory(NauticalModule module, Provider<KotlinNauticalPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static ProfileDetailsProviderFactory create(NauticalModule module, Provider<KotlinNauticalPreferences> preferencesProvider) {
      return new ProfileDetailsProviderFactory(module, preferencesProvider);
   }

   /**
    * The return type must stay SingleValueCache<ProfileDetails> so it can fill
    * ProfileRepositoryFactory's profileDetailsProvider.
    */
   public static SingleValueCache<ProfileDetails> provideProfileDetailsProvider(NauticalModule module, KotlinNauticalPreferences preferences) {
      return Preconditions.checkNotNullFromProvides(module.provideProfileDetailsProvider(preferences));
   }

   @Override
   public SingleValueCache<ProfileDetails> get() {
      // The preferences lookup happens first, so a failure there prevents the module call.
      return provideProfileDetailsProvider(this.module, this.preferencesProvider.get());
   }
}

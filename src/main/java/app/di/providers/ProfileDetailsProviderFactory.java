package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies the SingleValueCache of ProfileDetails that ProfileRepositoryFactory consumes; the
 * module builds it from KotlinNauticalPreferences.
 */
public final class ProfileDetailsProviderFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<KotlinNauticalPreferences> preferencesProvider;

   public ProfileDetailsProviderFactory(NauticalModule module, a_2<KotlinNauticalPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   public static ProfileDetailsProviderFactory create(NauticalModule module, a_2<KotlinNauticalPreferences> preferencesProvider) {
      return new ProfileDetailsProviderFactory(module, preferencesProvider);
   }

   public static SingleValueCache<ProfileDetails> provideProfileDetailsProvider(NauticalModule module, KotlinNauticalPreferences preferences) {
      return b_2.b(module.provideProfileDetailsProvider(preferences));
   }

   @Override
   public SingleValueCache<ProfileDetails> get() {
      // Preferences are fetched on each call, and the module is asked again every time.
      return provideProfileDetailsProvider(this.module, this.preferencesProvider.get());
   }
}

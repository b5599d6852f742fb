package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.ProfileRepository;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Creates a ProfileRepository backed by a SingleValueCache of ProfileDetails; the cache comes
 * through a provider, so this class decides nothing about sharing it.
 */
public final class ProfileRepositoryFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<SingleValueCache<ProfileDetails>> profileDetailsProvider;

   public ProfileRepositoryFactory(NauticalModule module, a_2<SingleValueCache<ProfileDetails>> profileDetailsProvider) {
      this.module = module;
      this.profileDetailsProvider = profileDetailsProvider;
   }

   public static ProfileRepositoryFactory create(NauticalModule module, a_2<SingleValueCache<ProfileDetails>> profileDetailsProvider) {
      return new ProfileRepositoryFactory(module, profileDetailsProvider);
   }

   /**
    * Static entry for callers that already hold the cache; get() resolves the provider first, then
    * delegates here.
    */
   public static ProfileRepository provideProfileRepository(NauticalModule module, SingleValueCache<ProfileDetails> profileDetails) {
      return b_2.b(module.provideProfileRepository(profileDetails));
   }

   @Override
   public ProfileRepository get() {
      return provideProfileRepository(this.module, this.profileDetailsProvider.get());
   }
}

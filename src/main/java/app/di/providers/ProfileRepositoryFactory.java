/*
 * Builds a ProfileRepository on a SingleValueCache<ProfileDetails>, the type
 * ProfileDetailsProviderFactory returns. get() resolves the cache from its provider, passes it to
 * module.provideProfileRepository and null-checks the result.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.ProfileRepository;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory {
   private final NauticalModule module;
   /**
    * Holds a Provider of the cache, so the instance used can differ between get() calls unless the
    * provider is scoped.
    */
   private final Provider<SingleValueCache<ProfileDetails>> profileDetailsProvider;

   public ProfileRepositoryFactory(NauticalModule module, Provider<SingleValueCache<ProfileDetails>> profileDetailsProvider) {
      this.module = module;
      this.profileDetailsProvider = profileDetailsProvider;
   }

   public static ProfileRepositoryFactory create(NauticalModule module, Provider<SingleValueCache<ProfileDetails>> profileDetailsProvider) {
      return new ProfileRepositoryFactory(module, profileDetailsProvider);
   }

   /**
    * The cache argument is forwarded unchecked; a null repository from the module throws
    * NullPointerException.
    */
   public static ProfileRepository provideProfileRepository(NauticalModule module, SingleValueCache<ProfileDetails> profileDetails) {
      return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(profileDetails));
   }

   @Override
   public ProfileRepository get() {
      // The cache is resolved before the repository is built, on every call.
      return provideProfileRepository(this.module, this.profileDetailsProvider.get());
   }
}

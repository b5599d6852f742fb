/*
 * Supplies the AuthUserChecker returned by NauticalModule.provideProfileService, with a null
 * check. It has no other dependencies.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import app.firebase.AuthUserChecker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProfileServiceFactory implements Factory {
   private final NauticalModule module;

   public ProfileServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static ProfileServiceFactory create(NauticalModule module) {
      return new ProfileServiceFactory(module);
   }

   /**
    * Calls the module on each use; any reuse of the checker is the module's concern.
    */
   public static AuthUserChecker provideProfileService(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideProfileService());
   }

   @Override
   public AuthUserChecker get() {
      return provideProfileService(this.module);
   }
}

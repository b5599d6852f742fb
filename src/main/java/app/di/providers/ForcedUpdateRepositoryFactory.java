/*
 * Supplies the ForcedUpdateRepository returned by NauticalModule.provideForcedUpdateRepository,
 * with a null check. It needs no other dependencies.
 */
package app.di.providers;

import com.core.nautical.forcedupdate.ForcedUpdateRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ForcedUpdateRepositoryFactory implements Factory {
   private final NauticalModule module;

   public ForcedUpdateRepositoryFactory(NauticalModule module) {
      this.module = module;
   }

   public static ForcedUpdateRepositoryFactory create(NauticalModule module) {
      return new ForcedUpdateRepositoryFactory(module);
   }

   /**
    * Calls the module on each use and throws NullPointerException rather than returning null.
    */
   public static ForcedUpdateRepository provideForcedUpdateRepository(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideForcedUpdateRepository());
   }

   @Override
   public ForcedUpdateRepository get() {
      return provideForcedUpdateRepository(this.module);
   }
}

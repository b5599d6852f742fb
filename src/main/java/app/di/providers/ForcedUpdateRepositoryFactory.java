package app.di.providers;

import com.core.nautical.forcedupdate.ForcedUpdateRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;

/**
 * Builds a ForcedUpdateRepository from the module with no other inputs; every get() asks the
 * module again.
 */
public final class ForcedUpdateRepositoryFactory implements c_2 {
   private final NauticalModule module;

   public ForcedUpdateRepositoryFactory(NauticalModule module) {
      this.module = module;
   }

   public static ForcedUpdateRepositoryFactory create(NauticalModule module) {
      return new ForcedUpdateRepositoryFactory(module);
   }

   public static ForcedUpdateRepository provideForcedUpdateRepository(NauticalModule module) {
      return b_2.b(module.provideForcedUpdateRepository());
   }

   @Override
   public ForcedUpdateRepository get() {
      return provideForcedUpdateRepository(this.module);
   }
}

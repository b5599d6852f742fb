package app.di.providers;

import boat.BoatSyncStore;
import com.core.nautical.drararo.repository.BoatBrandRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Returns a BoatSyncStore built from a BoatBrandRepository that is resolved on each get().
 */
public final class BoatBrandServiceFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<BoatBrandRepository> repositoryProvider;

   public BoatBrandServiceFactory(NauticalModule module, a_2<BoatBrandRepository> repositoryProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
   }

   public static BoatBrandServiceFactory create(NauticalModule module, a_2<BoatBrandRepository> repositoryProvider) {
      return new BoatBrandServiceFactory(module, repositoryProvider);
   }

   /**
    * Static path for callers that already hold the repository.
    */
   public static BoatSyncStore provideBoatBrandService(NauticalModule module, BoatBrandRepository repository) {
      return b_2.b(module.provideBoatBrandService(repository));
   }

   @Override
   public BoatSyncStore get() {
      return provideBoatBrandService(this.module, this.repositoryProvider.get());
   }
}

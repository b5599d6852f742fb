/*
 * Turns a BoatBrandRepository into a BoatSyncStore through NauticalModule.provideBoatBrandService.
 * On each get() it fetches the repository from its provider and passes it on, and the result is
 * checked for null before it is returned.
 */
package app.di.providers;

import boatsync.BoatSyncStore;
import com.core.nautical.drararo.repository.BoatBrandRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoatBrandServiceFactory implements Factory {
   private final NauticalModule module;
   private final Provider<BoatBrandRepository> repositoryProvider;

   public BoatBrandServiceFactory(NauticalModule module, Provider<BoatBrandRepository> repositoryProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
   }

   public static BoatBrandServiceFactory create(NauticalModule module, Provider<BoatBrandRepository> repositoryProvider) {
      return new BoatBrandServiceFactory(module, repositoryProvider);
   }

   /**
    * Only the returned store is null-checked here; the repository argument is passed through as
    * given.
    */
   public static BoatSyncStore provideBoatBrandService(NauticalModule module, BoatBrandRepository repository) {
      return Preconditions.checkNotNullFromProvides(module.provideBoatBrandService(repository));
   }

   @Override
   public BoatSyncStore get() {
      // The repository is looked up again on every call, so whether instances are shared depends
      // on how repositoryProvider is scoped.
      return provideBoatBrandService(this.module, this.repositoryProvider.get());
   }
}

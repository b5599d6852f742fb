/*
 * On each get(), the cache is fetched from its provider and handed to
 * module.provideGalteTroRepository. The returned repository is null-checked before it is given
 * back.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.galtetro.repository.GalteTro;
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GalteTroRepository on a SingleValueCache of GalteTro, the same type that
 * GalteTroProviderFactory returns.
 */
public final class GalteTroRepositoryFactory implements Factory {
   private final NauticalModule module;
   /**
    * Holds a Provider of the cache, not the cache itself, so each get() may receive a different
    * cache instance depending on scoping.
    */
   private final Provider<SingleValueCache<GalteTro>> galteTroProvider;

   public GalteTroRepositoryFactory(NauticalModule module, Provider<SingleValueCache<GalteTro>> galteTroProvider) {
      this.module = module;
      this.galteTroProvider = galteTroProvider;
   }

   public static GalteTroRepositoryFactory create(NauticalModule module, Provider<SingleValueCache<GalteTro>> galteTroProvider) {
      return new GalteTroRepositoryFactory(module, galteTroProvider);
   }

   /**
    * Only the returned repository is checked for null; the cache argument is forwarded as given.
    */
   public static GalteTroRepository provideGalteTroRepository(NauticalModule module, SingleValueCache<GalteTro> galteTro) {
      return Preconditions.checkNotNullFromProvides(module.provideGalteTroRepository(galteTro));
   }

   @Override
   public GalteTroRepository get() {
      // Resolving the cache first means the module call never runs if the cache cannot be built.
      return provideGalteTroRepository(this.module, this.galteTroProvider.get());
   }
}

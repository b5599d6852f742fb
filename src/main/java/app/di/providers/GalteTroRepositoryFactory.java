package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.galtetro.repository.GalteTro;
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a GalteTroRepository on a SingleValueCache of GalteTro, the same type that
 * GalteTroProviderFactory returns.
 */
public final class GalteTroRepositoryFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<SingleValueCache<GalteTro>> galteTroProvider;

   public GalteTroRepositoryFactory(NauticalModule module, a_2<SingleValueCache<GalteTro>> galteTroProvider) {
      this.module = module;
      this.galteTroProvider = galteTroProvider;
   }

   public static GalteTroRepositoryFactory create(NauticalModule module, a_2<SingleValueCache<GalteTro>> galteTroProvider) {
      return new GalteTroRepositoryFactory(module, galteTroProvider);
   }

   public static GalteTroRepository provideGalteTroRepository(NauticalModule module, SingleValueCache<GalteTro> galteTro) {
      return b_2.b(module.provideGalteTroRepository(galteTro));
   }

   @Override
   public GalteTroRepository get() {
      // The cache is resolved on each call, and this class never holds one.
      return provideGalteTroRepository(this.module, this.galteTroProvider.get());
   }
}

package app.di.providers;

import com.core.nautical.map.repository.AnchorGuardCircleRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.map.viewport.PointRepository;
import weatherprovider.WeatherProvider;

/**
 * Builds an AnchorGuardCircleRepository from a PointRepository and a WeatherProvider, both
 * resolved on every get().
 */
public final class AnchorGuardCircleRepositoryFactory implements c_2 {
   private final NauticalModule module;
   /**
    * Supplies the PointRepository, not a search helper; serviceProvider supplies the
    * WeatherProvider.
    */
   private final a_2<PointRepository> searchHelperProvider;
   private final a_2<WeatherProvider> serviceProvider;

   public AnchorGuardCircleRepositoryFactory(NauticalModule module, a_2<PointRepository> searchHelperProvider, a_2<WeatherProvider> serviceProvider) {
      this.module = module;
      this.searchHelperProvider = searchHelperProvider;
      this.serviceProvider = serviceProvider;
   }

   public static AnchorGuardCircleRepositoryFactory create(NauticalModule module, a_2<PointRepository> searchHelperProvider, a_2<WeatherProvider> serviceProvider) {
      return new AnchorGuardCircleRepositoryFactory(module, searchHelperProvider, serviceProvider);
   }

   public static AnchorGuardCircleRepository provideAnchorGuardCircleRepository(NauticalModule module, PointRepository pointRepository, WeatherProvider weatherProvider) {
      return b_2.b(module.provideAnchorGuardCircleRepository(pointRepository, weatherProvider));
   }

   @Override
   public AnchorGuardCircleRepository get() {
      // The point repository is resolved before the weather provider, and both are requested again
      // on each call.
      return provideAnchorGuardCircleRepository(this.module, this.searchHelperProvider.get(), this.serviceProvider.get());
   }
}

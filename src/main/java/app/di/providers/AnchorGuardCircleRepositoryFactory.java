/*
 * Builds an AnchorGuardCircleRepository from a PointRepository and a WeatherProvider. On each
 * get() it resolves both from their providers, passes them to the module and rejects a null
 * result. The static method does the same for callers that already hold both instances.
 */
package app.di.providers;

import com.core.nautical.map.repository.AnchorGuardCircleRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.map.viewport.PointRepository;
import anchorguard.WeatherProvider;

public final class AnchorGuardCircleRepositoryFactory implements Factory {
   private final NauticalModule module;
   /**
    * Supplies the PointRepository argument, whatever the field name suggests.
    */
   private final Provider<PointRepository> searchHelperProvider;
   /**
    * Supplies the WeatherProvider argument.
    */
   private final Provider<WeatherProvider> serviceProvider;

   public AnchorGuardCircleRepositoryFactory(NauticalModule module, Provider<PointRepository> searchHelperProvider, Provider<WeatherProvider> serviceProvider) {
      this.module = module;
      this.searchHelperProvider = searchHelperProvider;
      this.serviceProvider = serviceProvider;
   }

   public static AnchorGuardCircleRepositoryFactory create(NauticalModule module, Provider<PointRepository> searchHelperProvider, Provider<WeatherProvider> serviceProvider) {
      return new AnchorGuardCircleRepositoryFactory(module, searchHelperProvider, serviceProvider);
   }

   public static AnchorGuardCircleRepository provideAnchorGuardCircleRepository(NauticalModule module, PointRepository pointRepository, WeatherProvider weatherProvider) {
      return Preconditions.checkNotNullFromProvides(module.provideAnchorGuardCircleRepository(pointRepository, weatherProvider));
   }

   @Override
   public AnchorGuardCircleRepository get() {
      // Java evaluates the two provider lookups left to right, so the PointRepository is resolved
      // before the WeatherProvider. If either lookup throws, the module is never called.
      return provideAnchorGuardCircleRepository(this.module, this.searchHelperProvider.get(), this.serviceProvider.get());
   }
}

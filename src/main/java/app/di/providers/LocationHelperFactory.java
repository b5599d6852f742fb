/*
 * Builds a ZoomRepository from a MapProjectionHelper through NauticalModule.provideLocationHelper.
 * get() fetches the helper from its provider on each call and null-checks the module's result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.map.viewport.MapProjectionHelper;
import app.map.viewport.ZoomRepository;

public final class LocationHelperFactory implements Factory {
   private final NauticalModule module;
   private final Provider<MapProjectionHelper> sourceProvider;

   public LocationHelperFactory(NauticalModule module, Provider<MapProjectionHelper> sourceProvider) {
      this.module = module;
      this.sourceProvider = sourceProvider;
   }

   public static LocationHelperFactory create(NauticalModule module, Provider<MapProjectionHelper> sourceProvider) {
      return new LocationHelperFactory(module, sourceProvider);
   }

   /**
    * Forwards the helper unchecked; throws NullPointerException if the module returns null.
    */
   public static ZoomRepository provideLocationHelper(NauticalModule module, MapProjectionHelper projectionHelper) {
      return Preconditions.checkNotNullFromProvides(module.provideLocationHelper(projectionHelper));
   }

   @Override
   public ZoomRepository get() {
      // A fresh helper lookup runs per call, so sharing depends on how sourceProvider is scoped.
      return provideLocationHelper(this.module, this.sourceProvider.get());
   }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.map.viewport.MapProjectionHelper;
import app.map.viewport.ZoomRepository;

/**
 * Despite the name, this returns a ZoomRepository built from a MapProjectionHelper.
 */
public final class LocationHelperFactory implements c_2 {
   private final NauticalModule module;
   private final a_2<MapProjectionHelper> sourceProvider;

   public LocationHelperFactory(NauticalModule module, a_2<MapProjectionHelper> sourceProvider) {
      this.module = module;
      this.sourceProvider = sourceProvider;
   }

   public static LocationHelperFactory create(NauticalModule module, a_2<MapProjectionHelper> sourceProvider) {
      return new LocationHelperFactory(module, sourceProvider);
   }

   public static ZoomRepository provideLocationHelper(NauticalModule module, MapProjectionHelper projectionHelper) {
      return b_2.b(module.provideLocationHelper(projectionHelper));
   }

   @Override
   public ZoomRepository get() {
      // The projection helper is requested from sourceProvider on every call.
      return provideLocationHelper(this.module, this.sourceProvider.get());
   }
}

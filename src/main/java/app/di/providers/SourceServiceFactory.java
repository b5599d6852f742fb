package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import scheduling.ThreadExecutor;

/**
 * Returns the ThreadExecutor type that the composite and user POI factories take; it delegates to
 * provideThreadExecutor.
 */
public final class SourceServiceFactory implements c_2 {
   private final NauticalModule module;

   public SourceServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static SourceServiceFactory create(NauticalModule module) {
      return new SourceServiceFactory(module);
   }

   public static ThreadExecutor provideSourceService(NauticalModule module) {
      return b_2.b(module.provideThreadExecutor());
   }

   @Override
   public ThreadExecutor get() {
      return provideSourceService(this.module);
   }
}

/*
 * Supplies a ThreadExecutor by calling module.provideThreadExecutor, the same executor type that
 * the composite and POI repository factories take as their first dependency.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.ThreadExecutor;

public final class SourceServiceFactory implements Factory {
   private final NauticalModule module;

   public SourceServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static SourceServiceFactory create(NauticalModule module) {
      return new SourceServiceFactory(module);
   }

   /**
    * Throws NullPointerException if the module returns no executor.
    */
   public static ThreadExecutor provideSourceService(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideThreadExecutor());
   }

   @Override
   public ThreadExecutor get() {
      return provideSourceService(this.module);
   }
}

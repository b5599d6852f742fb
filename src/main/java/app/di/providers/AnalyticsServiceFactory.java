/*
 * Supplies the AisServiceClient that NauticalModule.provideAnalyticsService returns, checked for
 * null. It takes no other dependencies, so get() only forwards the stored module.
 */
package app.di.providers;

import app.ais.AisServiceClient;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsServiceFactory implements Factory {
   private final NauticalModule module;

   public AnalyticsServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static AnalyticsServiceFactory create(NauticalModule module) {
      return new AnalyticsServiceFactory(module);
   }

   /**
    * Any caching or sharing of the client is decided by the module, because this method calls it
    * again on every use.
    */
   public static AisServiceClient provideAnalyticsService(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService());
   }

   @Override
   public AisServiceClient get() {
      return provideAnalyticsService(this.module);
   }
}

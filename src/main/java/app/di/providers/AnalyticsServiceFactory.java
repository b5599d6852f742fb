package app.di.providers;

import app.ais.AisServiceClient;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;

/**
 * Despite the name, this yields an AisServiceClient, not an analytics object; it is built from the
 * module alone.
 */
public final class AnalyticsServiceFactory implements c_2 {
   private final NauticalModule module;

   public AnalyticsServiceFactory(NauticalModule module) {
      this.module = module;
   }

   public static AnalyticsServiceFactory create(NauticalModule module) {
      return new AnalyticsServiceFactory(module);
   }

   public static AisServiceClient provideAnalyticsService(NauticalModule module) {
      return b_2.b(module.provideAnalyticsService());
   }

   @Override
   public AisServiceClient get() {
      return provideAnalyticsService(this.module);
   }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import fl.b_2;
import fl.c_2;

/**
 * Holds no FirebaseAnalytics itself; every get() calls the module again, so whether one instance
 * is shared is up to the module.
 */
public final class AnalyticsProviderFactory implements c_2 {
   private final NauticalModule module;

   public AnalyticsProviderFactory(NauticalModule module) {
      this.module = module;
   }

   public static AnalyticsProviderFactory create(NauticalModule module) {
      return new AnalyticsProviderFactory(module);
   }

   public static FirebaseAnalytics provideFirebaseAnalytics(NauticalModule module) {
      return b_2.b(module.provideFirebaseAnalytics());
   }

   @Override
   public FirebaseAnalytics get() {
      return provideFirebaseAnalytics(this.module);
   }
}

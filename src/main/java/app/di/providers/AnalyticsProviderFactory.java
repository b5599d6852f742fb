/*
 * Supplies a FirebaseAnalytics instance by asking NauticalModule for one. Both get() and the
 * static provideFirebaseAnalytics take the same path through the null check, so a null from the
 * module fails the same way on either route.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsProviderFactory implements Factory {
   private final NauticalModule module;

   public AnalyticsProviderFactory(NauticalModule module) {
      this.module = module;
   }

   public static AnalyticsProviderFactory create(NauticalModule module) {
      return new AnalyticsProviderFactory(module);
   }

   /**
    * Throws NullPointerException instead of returning null when module.provideFirebaseAnalytics()
    * yields null.
    */
   public static FirebaseAnalytics provideFirebaseAnalytics(NauticalModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics());
   }

   @Override
   public FirebaseAnalytics get() {
      return provideFirebaseAnalytics(this.module);
   }
}

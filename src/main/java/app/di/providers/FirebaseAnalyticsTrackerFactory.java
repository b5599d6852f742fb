/*
 * Gives Dagger a Factory for AnalyticsTracker that depends on one FirebaseAnalytics Provider.
 * create and the constructor only store the module and that Provider. get() resolves it and routes
 * the instance through the static provide method.
 */
package app.di.providers;

import app.ui.action.AnalyticsTracker;
import com.core.nautical.mvp.di.NauticalModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an AnalyticsTracker that the module builds from FirebaseAnalytics. The FirebaseAnalytics
 * instance is fetched only when get() runs, and a null module result throws NullPointerException.
 */
public final class FirebaseAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final NauticalModule module;

  /**
   * This Provider is read once per get() call, and constructing the factory does not touch it.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseAnalyticsTrackerFactory(NauticalModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // This factory caches nothing, so every call re-reads the Provider and asks the module for a
    // tracker again.
    return provideFirebaseAnalyticsTracker(module, firebaseAnalyticsProvider.get());
  }

  public static FirebaseAnalyticsTrackerFactory create(NauticalModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsTrackerFactory(module, firebaseAnalyticsProvider);
  }

  /**
   * Static, so a caller that already holds a FirebaseAnalytics instance can get a tracker without
   * building a factory or Provider.
   */
  public static AnalyticsTracker provideFirebaseAnalyticsTracker(NauticalModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsTracker(firebaseAnalytics));
  }
}

/*
 * Supplies an AnalyticsIDFirebaseRepo by passing the current UserIdProvider to the
 * NauticalModule's provideAnalyticsIDFirebaseRepo. get() resolves the UserIdProvider from its
 * Provider on every call and hands it to the static helper. That helper keeps no instance and
 * rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.user.UserIdProvider;

public final class AnalyticsIDFirebaseRepoFactory implements Factory {
  private final NauticalModule module;

  private final Provider<UserIdProvider> userIdProvider;

  public AnalyticsIDFirebaseRepoFactory(NauticalModule module,
      Provider<UserIdProvider> userIdProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AnalyticsIDFirebaseRepo get() {
    return provideAnalyticsIDFirebaseRepo(module, userIdProvider.get());
  }

  public static AnalyticsIDFirebaseRepoFactory create(NauticalModule module,
      Provider<UserIdProvider> userIdProvider) {
    return new AnalyticsIDFirebaseRepoFactory(module, userIdProvider);
  }

  public static AnalyticsIDFirebaseRepo provideAnalyticsIDFirebaseRepo(NauticalModule instance,
      UserIdProvider userIdProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsIDFirebaseRepo(userIdProvider));
  }
}

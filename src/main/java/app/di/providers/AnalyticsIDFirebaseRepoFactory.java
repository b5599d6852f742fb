package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.user.UserIdProvider;

/**
 * Supplies AnalyticsIDFirebaseRepo from NauticalModule. Its only input is the user id provider.
 */
public final class AnalyticsIDFirebaseRepoFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<UserIdProvider> userIdProvider;

  public AnalyticsIDFirebaseRepoFactory(NauticalModule module,
      a_2<UserIdProvider> userIdProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Reads the provider anew on each call and keeps no result, so every call reaches the module.
   */
  @Override
  public AnalyticsIDFirebaseRepo get() {
    return provideAnalyticsIDFirebaseRepo(module, userIdProvider.get());
  }

  public static AnalyticsIDFirebaseRepoFactory create(NauticalModule module,
      a_2<UserIdProvider> userIdProvider) {
    return new AnalyticsIDFirebaseRepoFactory(module, userIdProvider);
  }

  public static AnalyticsIDFirebaseRepo provideAnalyticsIDFirebaseRepo(NauticalModule instance,
      UserIdProvider userIdProvider) {
    return b_2.b(instance.provideAnalyticsIDFirebaseRepo(userIdProvider));
  }
}

package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.login.usecase.LogoutClearDataUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.user.UserIdProvider;

/**
 * Supplies LogoutClearDataUseCase from NauticalModule, given the user id provider and the profile
 * details cache.
 */
public final class LogoutClearDataUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<UserIdProvider> userIdProvider;

  private final a_2<SingleValueCache<ProfileDetails>> profileCacheProvider;

  public LogoutClearDataUseCaseFactory(NauticalModule module,
      a_2<UserIdProvider> userIdProvider,
      a_2<SingleValueCache<ProfileDetails>> profileCacheProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
    this.profileCacheProvider = profileCacheProvider;
  }

  /**
   * Both providers are read on every call, user id first. Nothing is stored here, so sharing
   * depends on what the providers return.
   */
  @Override
  public LogoutClearDataUseCase get() {
    return provideLogoutClearDataUseCase(module, userIdProvider.get(), profileCacheProvider.get());
  }

  public static LogoutClearDataUseCaseFactory create(NauticalModule module,
      a_2<UserIdProvider> userIdProvider,
      a_2<SingleValueCache<ProfileDetails>> profileCacheProvider) {
    return new LogoutClearDataUseCaseFactory(module, userIdProvider, profileCacheProvider);
  }

  public static LogoutClearDataUseCase provideLogoutClearDataUseCase(NauticalModule instance,
      UserIdProvider userIdProvider, SingleValueCache<ProfileDetails> profileCache) {
    return b_2.b(instance.provideLogoutClearDataUseCase(userIdProvider, profileCache));
  }
}

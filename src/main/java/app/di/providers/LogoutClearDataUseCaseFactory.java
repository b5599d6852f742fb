/*
 * Supplies a LogoutClearDataUseCase, built by the NauticalModule from a UserIdProvider and a
 * SingleValueCache of ProfileDetails. Both are held as Providers and resolved in that order inside
 * get(). The static helper passes them to provideLogoutClearDataUseCase and throws
 * NullPointerException if it returns null. The factory holds no state beyond the module and the
 * two Providers.
 */
package app.di.providers;

import app.cache.SingleValueCache;
import com.core.nautical.login.usecase.LogoutClearDataUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.user.UserIdProvider;

public final class LogoutClearDataUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<UserIdProvider> userIdProvider;

  /**
   * Typed to SingleValueCache<ProfileDetails>, so only a Provider for that exact parameterised
   * type fits here.
   */
  private final Provider<SingleValueCache<ProfileDetails>> profileCacheProvider;

  public LogoutClearDataUseCaseFactory(NauticalModule module,
      Provider<UserIdProvider> userIdProvider,
      Provider<SingleValueCache<ProfileDetails>> profileCacheProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
    this.profileCacheProvider = profileCacheProvider;
  }

  @Override
  public LogoutClearDataUseCase get() {
    // Nothing is cached between calls; each one resolves both Providers again.
    return provideLogoutClearDataUseCase(module, userIdProvider.get(), profileCacheProvider.get());
  }

  public static LogoutClearDataUseCaseFactory create(NauticalModule module,
      Provider<UserIdProvider> userIdProvider,
      Provider<SingleValueCache<ProfileDetails>> profileCacheProvider) {
    return new LogoutClearDataUseCaseFactory(module, userIdProvider, profileCacheProvider);
  }

  public static LogoutClearDataUseCase provideLogoutClearDataUseCase(NauticalModule instance,
      UserIdProvider userIdProvider, SingleValueCache<ProfileDetails> profileCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutClearDataUseCase(userIdProvider, profileCache));
  }
}

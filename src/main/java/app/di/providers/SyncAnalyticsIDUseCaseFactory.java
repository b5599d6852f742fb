/*
 * Creates a SyncAnalyticsIDUseCase from an AnalyticsIDFirebaseRepo by resolving the repository
 * provider in get() and passing it to NauticalModule.provideSyncAnalyticsIDUseCase. Constructing
 * the factory does not touch the provider; the repository is requested only when a use case is.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;

public final class SyncAnalyticsIDUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<AnalyticsIDFirebaseRepo> repositoryProvider;

  public SyncAnalyticsIDUseCaseFactory(
      NauticalModule module, javax.inject.Provider<AnalyticsIDFirebaseRepo> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncAnalyticsIDUseCaseFactory create(
      NauticalModule module, javax.inject.Provider<AnalyticsIDFirebaseRepo> repositoryProvider) {
    return new SyncAnalyticsIDUseCaseFactory(module, repositoryProvider);
  }

  public static SyncAnalyticsIDUseCase provideSyncAnalyticsIDUseCase(
      NauticalModule module, AnalyticsIDFirebaseRepo repo) {
    // A null result from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyncAnalyticsIDUseCase(repo));
  }

  @Override
  public SyncAnalyticsIDUseCase get() {
    return provideSyncAnalyticsIDUseCase(module, repositoryProvider.get());
  }
}

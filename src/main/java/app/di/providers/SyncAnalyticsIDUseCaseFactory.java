package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;

/**
 * Supplies a SyncAnalyticsIDUseCase whose only dependency is the AnalyticsIDFirebaseRepo resolved
 * at get() time.
 */
public final class SyncAnalyticsIDUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<AnalyticsIDFirebaseRepo> repositoryProvider;

  public SyncAnalyticsIDUseCaseFactory(
      NauticalModule module, om.a_2<AnalyticsIDFirebaseRepo> repositoryProvider) {
    // Nothing is resolved during construction. A null repository source only fails when get()
    // first runs.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncAnalyticsIDUseCaseFactory create(
      NauticalModule module, om.a_2<AnalyticsIDFirebaseRepo> repositoryProvider) {
    return new SyncAnalyticsIDUseCaseFactory(module, repositoryProvider);
  }

  public static SyncAnalyticsIDUseCase provideSyncAnalyticsIDUseCase(
      NauticalModule module, AnalyticsIDFirebaseRepo repo) {
    return fl.b_2.b(module.provideSyncAnalyticsIDUseCase(repo));
  }

  @Override
  public SyncAnalyticsIDUseCase get() {
    // Fetches the repo on every call and keeps no result.
    return provideSyncAnalyticsIDUseCase(module, repositoryProvider.get());
  }
}

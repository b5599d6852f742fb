/*
 * Builds an UpdateBoatDataUseCase from four inputs: a ThreadExecutor, a ConsentLocalStore, a
 * DraraRoFirebaseRepo and KotlinNauticalPreferences. It passes them to
 * NauticalModule.provideUpdateBoatDataUseCase. The providers are kept from construction and read
 * in that order each time get() runs, so every request passes inputs resolved again to the module.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import scheduling.ConsentLocalStore;
import scheduling.ThreadExecutor;

public final class UpdateBoatDataUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  /**
   * Supplies the ThreadExecutor, the module's first argument.
   */
  private final javax.inject.Provider<ThreadExecutor> firstRepositoryProvider;

  /**
   * Supplies the ConsentLocalStore, the second argument.
   */
  private final javax.inject.Provider<ConsentLocalStore> secondRepositoryProvider;

  /**
   * Supplies the DraraRoFirebaseRepo, third argument.
   */
  private final javax.inject.Provider<DraraRoFirebaseRepo> draraRoRepositoryProvider;

  /**
   * Supplies the preferences, the fourth and last argument.
   */
  private final javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider;

  public UpdateBoatDataUseCaseFactory(
      NauticalModule module,
      javax.inject.Provider<ThreadExecutor> firstRepositoryProvider,
      javax.inject.Provider<ConsentLocalStore> secondRepositoryProvider,
      javax.inject.Provider<DraraRoFirebaseRepo> draraRoRepositoryProvider,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider) {
    this.module = module;
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.draraRoRepositoryProvider = draraRoRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static UpdateBoatDataUseCaseFactory create(
      NauticalModule module,
      javax.inject.Provider<ThreadExecutor> firstRepositoryProvider,
      javax.inject.Provider<ConsentLocalStore> secondRepositoryProvider,
      javax.inject.Provider<DraraRoFirebaseRepo> draraRoRepositoryProvider,
      javax.inject.Provider<KotlinNauticalPreferences> preferencesProvider) {
    return new UpdateBoatDataUseCaseFactory(
        module,
        firstRepositoryProvider,
        secondRepositoryProvider,
        draraRoRepositoryProvider,
        preferencesProvider);
  }

  public static UpdateBoatDataUseCase provideUpdateBoatDataUseCase(
      NauticalModule module,
      ThreadExecutor threadExecutor,
      ConsentLocalStore consentLocalStore,
      DraraRoFirebaseRepo repo,
      KotlinNauticalPreferences preferences) {
    // A null use case from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideUpdateBoatDataUseCase(threadExecutor, consentLocalStore, repo, preferences));
  }

  @Override
  public UpdateBoatDataUseCase get() {
    // Providers are resolved left to right; if one throws, the providers after it are not queried
    // and the module method is never reached.
    return provideUpdateBoatDataUseCase(
        module,
        firstRepositoryProvider.get(),
        secondRepositoryProvider.get(),
        draraRoRepositoryProvider.get(),
        preferencesProvider.get());
  }
}

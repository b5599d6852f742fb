/*
 * Builds an AISRepository by passing the preferences and the AIS service client to
 * NauticalModule.provideAisRepository. The constructor only stores the two providers, and get()
 * resolves them at call time before handing off to the static provide method. Callers that already
 * hold both values can call the static method directly and skip the factory object.
 */
package app.di.providers;

import app.ais.AisServiceClient;
import com.core.nautical.ais.repository.AISRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AisRepositoryFactory implements Factory {
  private final NauticalModule module;

  private final Provider<KotlinNauticalPreferences> preferencesProvider;

  private final Provider<AisServiceClient> aisDataSourceProvider;

  public AisRepositoryFactory(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<AisServiceClient> aisDataSourceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.aisDataSourceProvider = aisDataSourceProvider;
  }

  @Override
  public AISRepository get() {
    // Both providers are queried on every call, preferences first and then the client, because
    // Java evaluates arguments left to right. If the first provider throws, the second is never
    // asked and the module is never reached.
    return provideAisRepository(module, preferencesProvider.get(), aisDataSourceProvider.get());
  }

  public static AISRepository provideAisRepository(NauticalModule module,
      KotlinNauticalPreferences preferences, AisServiceClient aisDataSource) {
    // A null from the module ends in a NullPointerException, never a null result.
    return Preconditions.checkNotNullFromProvides(module.provideAisRepository(preferences, aisDataSource));
  }

  public static AisRepositoryFactory create(NauticalModule module,
      Provider<KotlinNauticalPreferences> preferencesProvider,
      Provider<AisServiceClient> aisDataSourceProvider) {
    return new AisRepositoryFactory(module, preferencesProvider, aisDataSourceProvider);
  }
}

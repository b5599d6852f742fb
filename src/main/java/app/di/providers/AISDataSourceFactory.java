/*
 * Builds AisInteractor instances for the Dagger graph by resolving an AISRepository from its
 * provider and handing it to NauticalModule.provideAISDataSource. get() is the entry the graph
 * calls, while the static provideAISDataSource serves callers that already hold a repository and
 * need no factory instance.
 */
package app.di.providers;

import app.ais2.AisInteractor;
import com.core.nautical.ais.repository.AISRepository;
import com.core.nautical.mvp.di.NauticalModule;

public final class AISDataSourceFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<AISRepository> repositoryProvider;

  public AISDataSourceFactory(NauticalModule module, javax.inject.Provider<AISRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AISDataSourceFactory create(
      NauticalModule module, javax.inject.Provider<AISRepository> repositoryProvider) {
    return new AISDataSourceFactory(module, repositoryProvider);
  }

  public static AisInteractor provideAISDataSource(NauticalModule module, AISRepository repository) {
    // A null result from the module becomes a NullPointerException here, so consumers of
    // AisInteractor never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAISDataSource(repository));
  }

  @Override
  public AisInteractor get() {
    return provideAISDataSource(module, repositoryProvider.get());
  }
}

package app.di.providers;

import app.ais2.AisInteractor;
import com.core.nautical.ais.repository.AISRepository;
import com.core.nautical.mvp.di.NauticalModule;

/**
 * Supplies the AisInteractor that the module builds from an AISRepository.
 */
public final class AISDataSourceFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<AISRepository> repositoryProvider;

  public AISDataSourceFactory(NauticalModule module, om.a_2<AISRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AISDataSourceFactory create(
      NauticalModule module, om.a_2<AISRepository> repositoryProvider) {
    return new AISDataSourceFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a resolved repository.
   */
  public static AisInteractor provideAISDataSource(NauticalModule module, AISRepository repository) {
    return fl.b_2.b(module.provideAISDataSource(repository));
  }

  @Override
  public AisInteractor get() {
    // The repository is fetched on every call. No interactor is kept here.
    return provideAISDataSource(module, repositoryProvider.get());
  }
}

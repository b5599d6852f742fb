package app.di.providers;

import com.core.nautical.galtetro.repository.datasource.GalteTroRepository;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import app.galtetro.domain.GalteTroInteractor;
import om.a_2;

/**
 * Returns GalteTroInteractor, built by the module's provideGalteTroUseCase from
 * GalteTroRepository.
 */
public final class GalteTroActionFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<GalteTroRepository> repositoryProvider;

  public GalteTroActionFactory(NauticalModule module,
      a_2<GalteTroRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the repository provider on each call and hands its value to the module without keeping
   * it.
   */
  @Override
  public GalteTroInteractor get() {
    return provideGalteTroAction(module, repositoryProvider.get());
  }

  public static GalteTroActionFactory create(NauticalModule module,
      a_2<GalteTroRepository> repositoryProvider) {
    return new GalteTroActionFactory(module, repositoryProvider);
  }

  public static GalteTroInteractor provideGalteTroAction(NauticalModule instance,
      GalteTroRepository galteTroRepository) {
    return b_2.b(instance.provideGalteTroUseCase(galteTroRepository));
  }
}

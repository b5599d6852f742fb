/*
 * get() resolves the repository Provider at call time and hands the value to the static
 * provideGalteTroAction. The interactor is therefore built lazily, and the repository Provider is
 * consulted anew for each instance.
 */
package app.di.providers;

import com.core.nautical.galtetro.repository.datasource.GalteTroRepository;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.galtetro.domain.GalteTroInteractor;
import javax.inject.Provider;

/**
 * Returns GalteTroInteractor, built by the module's provideGalteTroUseCase from
 * GalteTroRepository.
 */
public final class GalteTroActionFactory implements Factory {
  private final NauticalModule module;

  private final Provider<GalteTroRepository> repositoryProvider;

  public GalteTroActionFactory(NauticalModule module,
      Provider<GalteTroRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GalteTroInteractor get() {
    // No interactor is kept between calls.
    return provideGalteTroAction(module, repositoryProvider.get());
  }

  public static GalteTroActionFactory create(NauticalModule module,
      Provider<GalteTroRepository> repositoryProvider) {
    return new GalteTroActionFactory(module, repositoryProvider);
  }

  public static GalteTroInteractor provideGalteTroAction(NauticalModule instance,
      GalteTroRepository galteTroRepository) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException, keeping null out of the injection graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGalteTroUseCase(galteTroRepository));
  }
}

/*
 * Produces an ActivePlotterUseCase from NauticalModule and feeds it an ActivePlotterRepository
 * that the stored provider resolves at call time.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.active.ActivePlotterRepository;
import com.core.nautical.plotter.active.ActivePlotterUseCase;

public final class ActivePlotterUseCaseFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<ActivePlotterRepository> activePlotterRepository;

  public ActivePlotterUseCaseFactory(NauticalModule module,
      javax.inject.Provider<ActivePlotterRepository> activePlotterRepository) {
    this.module = module;
    this.activePlotterRepository = activePlotterRepository;
  }

  public static ActivePlotterUseCaseFactory create(NauticalModule module,
      javax.inject.Provider<ActivePlotterRepository> activePlotterRepository) {
    return new ActivePlotterUseCaseFactory(module, activePlotterRepository);
  }

  public static ActivePlotterUseCase provideActivePlotterUseCase(NauticalModule instance,
      ActivePlotterRepository activePlotterRepository) {
    // A null from provideActivePlotterUseCase is rejected here with an exception instead of being
    // passed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivePlotterUseCase(activePlotterRepository));
  }

  @Override
  public ActivePlotterUseCase get() {
    // This class caches nothing: each get() asks the provider for a repository and calls the
    // module again, so any reuse depends on the provider and the module method.
    return provideActivePlotterUseCase(module, activePlotterRepository.get());
  }
}

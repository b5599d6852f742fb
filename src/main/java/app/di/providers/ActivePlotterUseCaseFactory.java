package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.active.ActivePlotterRepository;
import com.core.nautical.plotter.active.ActivePlotterUseCase;

/**
 * Supplies ActivePlotterUseCase on top of ActivePlotterRepository. ActivePlotterRepositoryFactory
 * in turn builds that repository from ActiveRouteRepository.
 */
public final class ActivePlotterUseCaseFactory implements fl.c_2 {
  private final NauticalModule module;

  private final om.a_2<ActivePlotterRepository> activePlotterRepository;

  public ActivePlotterUseCaseFactory(NauticalModule module,
      om.a_2<ActivePlotterRepository> activePlotterRepository) {
    this.module = module;
    this.activePlotterRepository = activePlotterRepository;
  }

  public static ActivePlotterUseCaseFactory create(NauticalModule module,
      om.a_2<ActivePlotterRepository> activePlotterRepository) {
    return new ActivePlotterUseCaseFactory(module, activePlotterRepository);
  }

  public static ActivePlotterUseCase provideActivePlotterUseCase(NauticalModule instance,
      ActivePlotterRepository activePlotterRepository) {
    return fl.b_2.b(instance.provideActivePlotterUseCase(activePlotterRepository));
  }

  @Override
  public ActivePlotterUseCase get() {
    return provideActivePlotterUseCase(module, activePlotterRepository.get());
  }
}

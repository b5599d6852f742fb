package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.active.ActivePlotterRepository;
import com.core.nautical.route.navigate.ActiveRouteRepository;

/**
 * Supplies ActivePlotterRepository, whose only input besides the module is ActiveRouteRepository.
 */
public final class ActivePlotterRepositoryFactory implements fl.c_2 {
  private final NauticalModule module;

  /**
   * Holds the ActiveRouteRepository provider. The static method receives the same value as
   * activeNavigator.
   */
  private final om.a_2<ActiveRouteRepository> navigator;

  public ActivePlotterRepositoryFactory(NauticalModule module,
      om.a_2<ActiveRouteRepository> navigator) {
    this.module = module;
    this.navigator = navigator;
  }

  public static ActivePlotterRepositoryFactory create(NauticalModule module,
      om.a_2<ActiveRouteRepository> navigator) {
    return new ActivePlotterRepositoryFactory(module, navigator);
  }

  public static ActivePlotterRepository provideActivePlotterRepository(NauticalModule instance,
      ActiveRouteRepository activeNavigator) {
    return fl.b_2.b(instance.provideActivePlotterRepository(activeNavigator));
  }

  @Override
  public ActivePlotterRepository get() {
    return provideActivePlotterRepository(module, navigator.get());
  }
}

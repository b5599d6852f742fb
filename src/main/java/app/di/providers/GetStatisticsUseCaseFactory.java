/*
 * Yields a GetStatisticsUseCase built by NauticalModule.provideGetStatisticsUseCase from a
 * PlotterRepository, which get() pulls from its provider on each call.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.profile.statistics.GetStatisticsUseCase;

import app.plotter.data.PlotterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetStatisticsUseCaseFactory implements Factory<GetStatisticsUseCase> {
  private final NauticalModule module;

  private final Provider<PlotterRepository> plotterRepository;

  public GetStatisticsUseCaseFactory(NauticalModule module,
      Provider<PlotterRepository> plotterRepository) {
    this.module = module;
    this.plotterRepository = plotterRepository;
  }

  public static GetStatisticsUseCaseFactory create(NauticalModule module,
      Provider<PlotterRepository> plotterRepository) {
    // Creating the factory calls neither the module nor the provider; both are used only when
    // get() runs.
    return new GetStatisticsUseCaseFactory(module, plotterRepository);
  }

  public static GetStatisticsUseCase provideGetStatisticsUseCase(NauticalModule instance,
      PlotterRepository plotterRepository) {
    // NullPointerException is thrown if the module returns null, which keeps null out of every
    // consumer of this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGetStatisticsUseCase(plotterRepository));
  }

  @Override
  public GetStatisticsUseCase get() {
    return provideGetStatisticsUseCase(module, plotterRepository.get());
  }
}

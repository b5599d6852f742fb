/*
 * Builds a ProfilePlotterTabViewModel from three dependencies: the preferences, a
 * PlotterRepository stored as plotterConfig, and a RevCatUseCase. get() resolves the three
 * providers in that order and forwards the values to the static method. That method calls
 * NauticalModule's provideProfilePlotterTabViewModel and checks the result for null.
 */
package app.di.providers;

import app.plotter.data.PlotterRepository;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel;
import com.core.nautical.revenuecat.RevCatUseCase;

public final class ProfilePlotterTabViewModelFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  private final javax.inject.Provider<KotlinNauticalPreferences> preferences;

  /**
   * plotterConfig supplies the PlotterRepository, which is the second module argument.
   */
  private final javax.inject.Provider<PlotterRepository> plotterConfig;

  private final javax.inject.Provider<RevCatUseCase> revCatUseCase;

  public ProfilePlotterTabViewModelFactory(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences, javax.inject.Provider<PlotterRepository> plotterConfig,
      javax.inject.Provider<RevCatUseCase> revCatUseCase) {
    this.module = module;
    this.preferences = preferences;
    this.plotterConfig = plotterConfig;
    this.revCatUseCase = revCatUseCase;
  }

  public static ProfilePlotterTabViewModelFactory create(NauticalModule module,
      javax.inject.Provider<KotlinNauticalPreferences> preferences, javax.inject.Provider<PlotterRepository> plotterConfig,
      javax.inject.Provider<RevCatUseCase> revCatUseCase) {
    return new ProfilePlotterTabViewModelFactory(module, preferences, plotterConfig, revCatUseCase);
  }

  public static ProfilePlotterTabViewModel provideProfilePlotterTabViewModel(
      NauticalModule instance, KotlinNauticalPreferences preferences, PlotterRepository plotterConfig,
      RevCatUseCase revCatUseCase) {
    // The three values are passed in the order the module method declares them, and a null from
    // the module throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfilePlotterTabViewModel(preferences, plotterConfig, revCatUseCase));
  }

  @Override
  public ProfilePlotterTabViewModel get() {
    // A provider that throws stops the call before the later providers or the module run; nothing
    // is cached between calls.
    return provideProfilePlotterTabViewModel(module, preferences.get(), plotterConfig.get(),
        revCatUseCase.get());
  }
}

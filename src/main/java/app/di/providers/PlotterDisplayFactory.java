/*
 * Returns a SavedTrackRepo obtained from NauticalModule, with no further inputs.
 */
package app.di.providers;

import app.map.viewport.SavedTrackRepo;
import com.core.nautical.mvp.di.NauticalModule;

public final class PlotterDisplayFactory implements dagger.internal.Factory {
  private final NauticalModule module;

  public PlotterDisplayFactory(NauticalModule module) {
    this.module = module;
  }

  public static PlotterDisplayFactory create(NauticalModule module) {
    return new PlotterDisplayFactory(module);
  }

  public static SavedTrackRepo providePlotterDisplay(NauticalModule instance) {
    // The module method is provideMyTrackStateRepository, so renaming either side requires
    // changing this call; a null result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMyTrackStateRepository());
  }

  @Override
  public SavedTrackRepo get() {
    return providePlotterDisplay(module);
  }
}

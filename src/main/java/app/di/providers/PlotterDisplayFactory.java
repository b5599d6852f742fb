package app.di.providers;

import app.map.viewport.SavedTrackRepo;
import com.core.nautical.mvp.di.NauticalModule;

public final class PlotterDisplayFactory implements fl.c_2 {
  private final NauticalModule module;

  public PlotterDisplayFactory(NauticalModule module) {
    this.module = module;
  }

  public static PlotterDisplayFactory create(NauticalModule module) {
    return new PlotterDisplayFactory(module);
  }

  /**
   * Returns the SavedTrackRepo produced by the module's provideMyTrackStateRepository. Only the
   * module is needed.
   */
  public static SavedTrackRepo providePlotterDisplay(NauticalModule instance) {
    return fl.b_2.b(instance.provideMyTrackStateRepository());
  }

  @Override
  public SavedTrackRepo get() {
    return providePlotterDisplay(module);
  }
}

/*
 * Holds one static helper that gets a PoiLoadUseCase from NauticalModule, passing the executor,
 * post-execution thread and POI repository straight through; there is no instance, provider or
 * get() here.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import app.poi3.PoiLoadUseCase;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;
import poi.PoiRepository;
import dagger.internal.Preconditions;

public final class RouteCopyRepositoryFactory {
  public static PoiLoadUseCase providePoiLoadUseCase(NauticalModule module,
      ThreadExecutor executor, PostExecutionThread postExecutionThread, PoiRepository poiRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePoiLoadUseCase(executor, postExecutionThread, poiRepository));
  }
}

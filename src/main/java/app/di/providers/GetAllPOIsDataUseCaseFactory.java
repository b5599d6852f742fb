/*
 * Offers only a static method that builds a GetAllPOIsDataUseCase from a ThreadExecutor, a
 * PostExecutionThread and a PoiRepository through the module. It has no providers and no get(), so
 * the caller supplies all three and gets a NullPointerException if the module returns null.
 */
package app.di.providers;

import com.core.nautical.gpx.export.usecase.GetAllPOIsDataUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import poi.PoiRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class GetAllPOIsDataUseCaseFactory {
  public static GetAllPOIsDataUseCase provideGetAllPOIsDataUseCase(
      NauticalModule module,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PoiRepository poiRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideGetAllPOIsDataUseCase(threadExecutor, postExecutionThread, poiRepository));
  }
}

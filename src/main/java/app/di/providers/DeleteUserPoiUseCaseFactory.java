/*
 * Supplies a DeleteUserPOIUseCase by resolving the PoiRepository provider and passing the result
 * to NauticalModule.provideDeleteUserPOIUseCase. Nothing is fetched until get() runs, and each
 * call fetches again.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase;
import poi.PoiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteUserPoiUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<PoiRepository> poiRepositoryProvider;

  public DeleteUserPoiUseCaseFactory(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  @Override
  public DeleteUserPOIUseCase get() {
    // An exception from poiRepositoryProvider ends the call before the module is asked.
    return provideDeleteUserPOIUseCase(module, poiRepositoryProvider.get());
  }

  public static DeleteUserPoiUseCaseFactory create(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider) {
    return new DeleteUserPoiUseCaseFactory(module, poiRepositoryProvider);
  }

  public static DeleteUserPOIUseCase provideDeleteUserPOIUseCase(NauticalModule module,
      PoiRepository poiRepository) {
    // A null from the module surfaces as a NullPointerException instead of a null use case.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteUserPOIUseCase(poiRepository));
  }
}

/*
 * Supplies an UpdateUserPOIUseCase built by the NauticalModule from a PoiRepository, the type
 * OceanActionFactory returns. get() resolves the repository on each call and hands it to the
 * static helper.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.UpdateUserPOIUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import poi.PoiRepository;

public final class UpdateUserPOIUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<PoiRepository> poiRepositoryProvider;

  public UpdateUserPOIUseCaseFactory(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  @Override
  public UpdateUserPOIUseCase get() {
    return provideUpdateUserPOIUseCase(module, poiRepositoryProvider.get());
  }

  public static UpdateUserPOIUseCaseFactory create(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider) {
    return new UpdateUserPOIUseCaseFactory(module, poiRepositoryProvider);
  }

  public static UpdateUserPOIUseCase provideUpdateUserPOIUseCase(NauticalModule instance,
      PoiRepository poiRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // use case is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUserPOIUseCase(poiRepository));
  }
}

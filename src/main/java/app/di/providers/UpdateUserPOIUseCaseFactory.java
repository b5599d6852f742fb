package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.UpdateUserPOIUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import poi.PoiRepository;

/**
 * Supplies UpdateUserPOIUseCase from NauticalModule over PoiRepository.
 */
public final class UpdateUserPOIUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<PoiRepository> poiRepositoryProvider;

  public UpdateUserPOIUseCaseFactory(NauticalModule module,
      a_2<PoiRepository> poiRepositoryProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  /**
   * The repository provider is read on every call, and its value is passed through without being
   * kept.
   */
  @Override
  public UpdateUserPOIUseCase get() {
    return provideUpdateUserPOIUseCase(module, poiRepositoryProvider.get());
  }

  public static UpdateUserPOIUseCaseFactory create(NauticalModule module,
      a_2<PoiRepository> poiRepositoryProvider) {
    return new UpdateUserPOIUseCaseFactory(module, poiRepositoryProvider);
  }

  public static UpdateUserPOIUseCase provideUpdateUserPOIUseCase(NauticalModule instance,
      PoiRepository poiRepository) {
    return b_2.b(instance.provideUpdateUserPOIUseCase(poiRepository));
  }
}

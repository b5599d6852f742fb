package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.CreateUserPOIUseCase;
import poi.PoiRepository;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Builds the create-POI use case on top of the POI repository.
 */
public final class CreateUserPoiUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<PoiRepository> poiRepositoryProvider;

  public CreateUserPoiUseCaseFactory(NauticalModule module,
      a_2<PoiRepository> poiRepositoryProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  /**
   * The repository is read from its provider on each call. Nothing is kept here.
   */
  @Override
  public CreateUserPOIUseCase get() {
    return provideCreateUserPOIUseCase(module, poiRepositoryProvider.get());
  }

  public static CreateUserPoiUseCaseFactory create(NauticalModule module,
      a_2<PoiRepository> poiRepositoryProvider) {
    return new CreateUserPoiUseCaseFactory(module, poiRepositoryProvider);
  }

  /**
   * Static form for callers holding the repository already.
   */
  public static CreateUserPOIUseCase provideCreateUserPOIUseCase(NauticalModule module,
      PoiRepository poiRepository) {
    return b_2.b(module.provideCreateUserPOIUseCase(poiRepository));
  }
}

package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase;
import poi.PoiRepository;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Builds the delete-POI use case on the POI repository. CreateUserPoiUseCaseFactory uses the same
 * input.
 */
public final class DeleteUserPoiUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<PoiRepository> poiRepositoryProvider;

  public DeleteUserPoiUseCaseFactory(NauticalModule module,
      a_2<PoiRepository> poiRepositoryProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  /**
   * The repository is read from its provider on every call.
   */
  @Override
  public DeleteUserPOIUseCase get() {
    return provideDeleteUserPOIUseCase(module, poiRepositoryProvider.get());
  }

  public static DeleteUserPoiUseCaseFactory create(NauticalModule module,
      a_2<PoiRepository> poiRepositoryProvider) {
    return new DeleteUserPoiUseCaseFactory(module, poiRepositoryProvider);
  }

  /**
   * Static form for callers holding the repository already.
   */
  public static DeleteUserPOIUseCase provideDeleteUserPOIUseCase(NauticalModule module,
      PoiRepository poiRepository) {
    return b_2.b(module.provideDeleteUserPOIUseCase(poiRepository));
  }
}

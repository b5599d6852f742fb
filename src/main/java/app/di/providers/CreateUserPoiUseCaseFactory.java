/*
 * Supplies a CreateUserPOIUseCase by taking the PoiRepository from its provider and handing it to
 * NauticalModule.provideCreateUserPOIUseCase. The repository is resolved on each get() call, not
 * when the factory is built.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.CreateUserPOIUseCase;
import poi.PoiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateUserPoiUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<PoiRepository> poiRepositoryProvider;

  public CreateUserPoiUseCaseFactory(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider) {
    this.module = module;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  @Override
  public CreateUserPOIUseCase get() {
    // If poiRepositoryProvider throws, the module is never reached.
    return provideCreateUserPOIUseCase(module, poiRepositoryProvider.get());
  }

  public static CreateUserPoiUseCaseFactory create(NauticalModule module,
      Provider<PoiRepository> poiRepositoryProvider) {
    return new CreateUserPoiUseCaseFactory(module, poiRepositoryProvider);
  }

  public static CreateUserPOIUseCase provideCreateUserPOIUseCase(NauticalModule module,
      PoiRepository poiRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // use case never escapes either entry point.
    return Preconditions.checkNotNullFromProvides(module.provideCreateUserPOIUseCase(poiRepository));
  }
}

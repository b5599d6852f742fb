/*
 * Produces a GetBrandModelsUseCase from a BoatBrandRepository. get() resolves the repository
 * provider and forwards the result through the static provide method to
 * NauticalModule.provideGetBrandModelsUseCase.
 */
package app.di.providers;

import com.core.nautical.drararo.repository.BoatBrandRepository;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.mvp.di.NauticalModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetBrandModelsUseCaseFactory implements Factory<GetBrandModelsUseCase> {
  private final NauticalModule module;

  private final Provider<BoatBrandRepository> repository;

  public GetBrandModelsUseCaseFactory(NauticalModule module,
      Provider<BoatBrandRepository> repository) {
    this.module = module;
    this.repository = repository;
  }

  public static GetBrandModelsUseCaseFactory create(NauticalModule module,
      Provider<BoatBrandRepository> repository) {
    // Only stores the module and provider; the repository is not resolved until get() runs.
    return new GetBrandModelsUseCaseFactory(module, repository);
  }

  public static GetBrandModelsUseCase provideGetBrandModelsUseCase(NauticalModule instance,
      BoatBrandRepository repository) {
    // A null from the module is turned into a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBrandModelsUseCase(repository));
  }

  @Override
  public GetBrandModelsUseCase get() {
    return provideGetBrandModelsUseCase(module, repository.get());
  }
}

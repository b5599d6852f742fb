/*
 * Supplies a GetHarborDetailsUseCase by passing a HarborsRepository, resolved from its Provider
 * inside get(), to the NauticalModule. The static helper can also be used directly when a
 * repository is already at hand.
 */
package app.di.providers;

import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetHarborDetailsUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<HarborsRepository> harborsRepositoryProvider;

  public GetHarborDetailsUseCaseFactory(NauticalModule module,
      Provider<HarborsRepository> harborsRepositoryProvider) {
    this.module = module;
    this.harborsRepositoryProvider = harborsRepositoryProvider;
  }

  @Override
  public GetHarborDetailsUseCase get() {
    // Resolved per call; nothing is cached in this factory.
    return provideGetHarborDetailsUseCase(module, harborsRepositoryProvider.get());
  }

  public static GetHarborDetailsUseCaseFactory create(NauticalModule module,
      Provider<HarborsRepository> harborsRepositoryProvider) {
    return new GetHarborDetailsUseCaseFactory(module, harborsRepositoryProvider);
  }

  public static GetHarborDetailsUseCase provideGetHarborDetailsUseCase(NauticalModule instance,
      HarborsRepository harborsRepository) {
    // A null use case from provideGetHarborDetailsUseCase stops here with NullPointerException
    // rather than surfacing later at an injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHarborDetailsUseCase(harborsRepository));
  }
}

/*
 * Supplies a GetHarborsMapPointsUseCase from the NauticalModule, using the same HarborsRepository
 * type as the harbor details factory. get() resolves the repository Provider on each call and
 * forwards it to the static helper. That helper delegates to the module and rejects a null result.
 */
package app.di.providers;

import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetHarborsMapPointsUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<HarborsRepository> harborsRepositoryProvider;

  public GetHarborsMapPointsUseCaseFactory(NauticalModule module,
      Provider<HarborsRepository> harborsRepositoryProvider) {
    this.module = module;
    this.harborsRepositoryProvider = harborsRepositoryProvider;
  }

  @Override
  public GetHarborsMapPointsUseCase get() {
    return provideGetHarborsMapPointsUseCase(module, harborsRepositoryProvider.get());
  }

  public static GetHarborsMapPointsUseCaseFactory create(NauticalModule module,
      Provider<HarborsRepository> harborsRepositoryProvider) {
    return new GetHarborsMapPointsUseCaseFactory(module, harborsRepositoryProvider);
  }

  public static GetHarborsMapPointsUseCase provideGetHarborsMapPointsUseCase(
      NauticalModule instance, HarborsRepository harborsRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a value from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHarborsMapPointsUseCase(harborsRepository));
  }
}

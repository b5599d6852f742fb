/*
 * Supplies a ViewportFollowUseCase by fetching a ViewportTransitionRepo from its provider and
 * passing it to NauticalModule.provideViewportFollowUseCase; a null result from the module fails
 * with NullPointerException.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;

import app.map.viewport.ViewportFollowUseCase;
import app.map.viewport.ViewportTransitionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoatRepositoryFactory implements Factory<ViewportFollowUseCase> {
  private final NauticalModule module;

  private final Provider<ViewportTransitionRepo> provider;

  public BoatRepositoryFactory(NauticalModule module,
      Provider<ViewportTransitionRepo> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BoatRepositoryFactory create(NauticalModule module,
      Provider<ViewportTransitionRepo> provider) {
    return new BoatRepositoryFactory(module, provider);
  }

  public static ViewportFollowUseCase provideViewportFollowUseCase(NauticalModule instance,
      ViewportTransitionRepo provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewportFollowUseCase(provider));
  }

  @Override
  public ViewportFollowUseCase get() {
    // The repo provider is queried on every call, so whether the same repo or use case comes back
    // depends on how that provider and the module are set up.
    return provideViewportFollowUseCase(module, provider.get());
  }
}

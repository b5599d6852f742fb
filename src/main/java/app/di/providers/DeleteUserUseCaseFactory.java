/*
 * Creates a DeleteUserUseCase by handing a BrazeAttributeTracker, taken from its provider, to
 * NauticalModule.provideDeleteUserUseCase, and rejects a null result.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.profile.DeleteUserUseCase;

import app.analytics.BrazeAttributeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteUserUseCaseFactory implements Factory<DeleteUserUseCase> {
  private final NauticalModule module;

  private final Provider<BrazeAttributeTracker> brazeAttributeTracker;

  public DeleteUserUseCaseFactory(NauticalModule module,
      Provider<BrazeAttributeTracker> brazeAttributeTracker) {
    this.module = module;
    this.brazeAttributeTracker = brazeAttributeTracker;
  }

  public static DeleteUserUseCaseFactory create(NauticalModule module,
      Provider<BrazeAttributeTracker> brazeAttributeTracker) {
    return new DeleteUserUseCaseFactory(module, brazeAttributeTracker);
  }

  /**
   * Static, so the same module call can be made with a tracker that is already resolved;
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static DeleteUserUseCase provideDeleteUserUseCase(NauticalModule instance,
      BrazeAttributeTracker brazeAttributeTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteUserUseCase(brazeAttributeTracker));
  }

  @Override
  public DeleteUserUseCase get() {
    // Resolves the tracker anew on each call; this factory stores no use case.
    return provideDeleteUserUseCase(module, brazeAttributeTracker.get());
  }
}

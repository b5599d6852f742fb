/*
 * Produces a ConsentViewModel from the module's provideProfileUseCase method, which takes a
 * ConsentUseCase and an AuthSessionImpl. Both come from providers stored at construction. get
 * reads the ConsentUseCase provider first and the session provider second, then passes both to the
 * static method, which rejects a null result through checkNotNullFromProvides.
 */
package app.di;

import app.auth.AuthSessionImpl;

import app.injection.ConsentViewModel;

import consent.ConsentUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCaseFactory implements Factory {
  private final Module module;

  private final Provider<ConsentUseCase> consentUseCaseProvider;

  private final Provider<AuthSessionImpl> authSessionProvider;

  public ProfileUseCaseFactory(Module module, Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<AuthSessionImpl> authSessionProvider) {
    this.module = module;
    this.consentUseCaseProvider = consentUseCaseProvider;
    this.authSessionProvider = authSessionProvider;
  }

  public static ProfileUseCaseFactory create(Module module,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<AuthSessionImpl> authSessionProvider) {
    return new ProfileUseCaseFactory(module, consentUseCaseProvider, authSessionProvider);
  }

  /**
   * The module receives consentUseCase before authSession, matching the declared parameter order.
   */
  public static ConsentViewModel provideProfileUseCase(Module module, ConsentUseCase consentUseCase,
      AuthSessionImpl authSession) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileUseCase(consentUseCase, authSession));
  }

  @Override
  public ConsentViewModel get() {
    return provideProfileUseCase(module, consentUseCaseProvider.get(), authSessionProvider.get());
  }
}

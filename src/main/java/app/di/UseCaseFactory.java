/*
 * Produces a LoginViewModel from the module's provideUseCase method, which takes an
 * AuthSessionImpl and a ConsentUseCase. Construction only stores the module and both providers.
 * Each get call resolves the session provider before the ConsentUseCase provider, and the static
 * method forwards both values and rejects a null result.
 */
package app.di;

import app.auth.AuthSessionImpl;
import app.login.flow.LoginViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import consent.ConsentUseCase;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory {
  private final Module module;

  private final Provider<AuthSessionImpl> authSessionProvider;

  private final Provider<ConsentUseCase> consentUseCaseProvider;

  public UseCaseFactory(Module module, Provider<AuthSessionImpl> authSessionProvider,
      Provider<ConsentUseCase> consentUseCaseProvider) {
    this.module = module;
    this.authSessionProvider = authSessionProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
  }

  public static UseCaseFactory create(Module module,
      Provider<AuthSessionImpl> authSessionProvider,
      Provider<ConsentUseCase> consentUseCaseProvider) {
    return new UseCaseFactory(module, authSessionProvider, consentUseCaseProvider);
  }

  /**
   * The session comes first here, the reverse of the order in ProfileUseCaseFactory's static
   * method.
   */
  public static LoginViewModel provideUseCase(Module module, AuthSessionImpl authSession,
      ConsentUseCase consentUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCase(authSession, consentUseCase));
  }

  @Override
  public LoginViewModel get() {
    return provideUseCase(module, authSessionProvider.get(), consentUseCaseProvider.get());
  }
}

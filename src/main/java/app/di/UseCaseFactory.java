package app.di;

import app.auth.AuthSessionImpl;
import app.login.flow.LoginViewModel;

import fl.b_2;
import fl.c_2;

import legal.ConsentUseCase;

import om.a_2;

/**
 * Builds a LoginViewModel through the module, fetching the session and consent use case from their
 * providers on each get().
 */
public final class UseCaseFactory implements c_2 {
  private final Module module;

  private final a_2<AuthSessionImpl> authSessionProvider;

  private final a_2<ConsentUseCase> consentUseCaseProvider;

  public UseCaseFactory(Module module, a_2<AuthSessionImpl> authSessionProvider,
      a_2<ConsentUseCase> consentUseCaseProvider) {
    this.module = module;
    this.authSessionProvider = authSessionProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
  }

  public static UseCaseFactory create(Module module,
      a_2<AuthSessionImpl> authSessionProvider,
      a_2<ConsentUseCase> consentUseCaseProvider) {
    return new UseCaseFactory(module, authSessionProvider, consentUseCaseProvider);
  }

  public static LoginViewModel provideUseCase(Module module, AuthSessionImpl authSession,
      ConsentUseCase consentUseCase) {
    return b_2.b(module.provideUseCase(authSession, consentUseCase));
  }

  @Override
  public LoginViewModel get() {
    // Session comes first, then the consent use case, matching provideUseCase.
    return provideUseCase(module, authSessionProvider.get(), consentUseCaseProvider.get());
  }
}

package app.di;

import app.auth.AuthSessionImpl;

import app.injection.ProfileUseCase;

import legal.ConsentUseCase;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * Builds a ProfileUseCase through the module from a consent use case and a session, both fetched
 * on each get().
 */
public final class ProfileUseCaseFactory implements c_2 {
  private final Module module;

  private final a_2<ConsentUseCase> consentUseCaseProvider;

  private final a_2<AuthSessionImpl> authSessionProvider;

  public ProfileUseCaseFactory(Module module, a_2<ConsentUseCase> consentUseCaseProvider,
      a_2<AuthSessionImpl> authSessionProvider) {
    this.module = module;
    this.consentUseCaseProvider = consentUseCaseProvider;
    this.authSessionProvider = authSessionProvider;
  }

  public static ProfileUseCaseFactory create(Module module,
      a_2<ConsentUseCase> consentUseCaseProvider,
      a_2<AuthSessionImpl> authSessionProvider) {
    return new ProfileUseCaseFactory(module, consentUseCaseProvider, authSessionProvider);
  }

  public static ProfileUseCase provideProfileUseCase(Module module, ConsentUseCase consentUseCase,
      AuthSessionImpl authSession) {
    return b_2.b(module.provideProfileUseCase(consentUseCase, authSession));
  }

  @Override
  public ProfileUseCase get() {
    // Consent use case comes first, then the session, the reverse of the order in UseCaseFactory.
    return provideProfileUseCase(module, consentUseCaseProvider.get(), authSessionProvider.get());
  }
}

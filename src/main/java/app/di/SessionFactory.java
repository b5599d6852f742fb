package app.di;

import legal.ConsentUseCase;

import legal.TermsOfUseViewModel;

import fl.b_2;
import fl.c_2;

import om.a_2;

/**
 * get() returns a TermsOfUseViewModel that the module builds from a consent use case fetched on
 * each call.
 */
public final class SessionFactory implements c_2 {
  private final Module module;

  private final a_2<ConsentUseCase> consentUseCaseProvider;

  public SessionFactory(Module module, a_2<ConsentUseCase> consentUseCaseProvider) {
    this.module = module;
    this.consentUseCaseProvider = consentUseCaseProvider;
  }

  public static SessionFactory create(Module module,
      a_2<ConsentUseCase> consentUseCaseProvider) {
    return new SessionFactory(module, consentUseCaseProvider);
  }

  public static TermsOfUseViewModel provideSession(Module module, ConsentUseCase consentUseCase) {
    return b_2.b(module.provideSession(consentUseCase));
  }

  @Override
  public TermsOfUseViewModel get() {
    return provideSession(module, consentUseCaseProvider.get());
  }
}

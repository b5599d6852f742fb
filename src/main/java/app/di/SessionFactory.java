/*
 * Produces a TermsOfUseViewModel from the module's provideSession method, which needs only a
 * ConsentUseCase. The provider is stored at construction and resolved on each get call, and the
 * static method forwards the value and checks the module's result against null.
 */
package app.di;

import consent.ConsentUseCase;

import consent.TermsOfUseViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {
  private final Module module;

  private final Provider<ConsentUseCase> consentUseCaseProvider;

  public SessionFactory(Module module, Provider<ConsentUseCase> consentUseCaseProvider) {
    this.module = module;
    this.consentUseCaseProvider = consentUseCaseProvider;
  }

  public static SessionFactory create(Module module,
      Provider<ConsentUseCase> consentUseCaseProvider) {
    return new SessionFactory(module, consentUseCaseProvider);
  }

  /**
   * Static, so callers that already hold a ConsentUseCase can skip the factory.
   */
  public static TermsOfUseViewModel provideSession(Module module, ConsentUseCase consentUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideSession(consentUseCase));
  }

  @Override
  public TermsOfUseViewModel get() {
    return provideSession(module, consentUseCaseProvider.get());
  }
}

/*
 * Supplies a GetEmailContentsUseCase built by the NauticalModule from a RevCatUseCase and a
 * UserIdProvider. Both are resolved from their Providers only when get() runs. Instances of this
 * factory are obtained through its public constructor.
 */
package app.di.providers;

import com.core.nautical.email.GetEmailContentsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.user.UserIdProvider;

public final class GetEmailContentsUseCaseFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  private final Provider<UserIdProvider> userIdProvider;

  public GetEmailContentsUseCaseFactory(NauticalModule module,
      Provider<RevCatUseCase> revCatUseCaseProvider, Provider<UserIdProvider> userIdProvider) {
    this.module = module;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public GetEmailContentsUseCase get() {
    // RevCatUseCase is resolved before UserIdProvider; the order matters only if either Provider
    // has side effects or fails.
    return provideGetEmailContentsUseCase(module, revCatUseCaseProvider.get(), userIdProvider.get());
  }

  public static GetEmailContentsUseCase provideGetEmailContentsUseCase(NauticalModule instance,
      RevCatUseCase revCatUseCase, UserIdProvider userIdProvider) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEmailContentsUseCase(revCatUseCase, userIdProvider));
  }
}

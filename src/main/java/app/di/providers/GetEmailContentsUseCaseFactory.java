package app.di.providers;

import com.core.nautical.email.GetEmailContentsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.user.UserIdProvider;

/**
 * Supplies GetEmailContentsUseCase from NauticalModule using RevCatUseCase and the user id
 * provider.
 */
public final class GetEmailContentsUseCaseFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  private final a_2<UserIdProvider> userIdProvider;

  public GetEmailContentsUseCaseFactory(NauticalModule module,
      a_2<RevCatUseCase> revCatUseCaseProvider, a_2<UserIdProvider> userIdProvider) {
    this.module = module;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * RevCatUseCase is resolved before the user id provider on each call, matching the module's
   * parameter order.
   */
  @Override
  public GetEmailContentsUseCase get() {
    return provideGetEmailContentsUseCase(module, revCatUseCaseProvider.get(), userIdProvider.get());
  }

  public static GetEmailContentsUseCase provideGetEmailContentsUseCase(NauticalModule instance,
      RevCatUseCase revCatUseCase, UserIdProvider userIdProvider) {
    return b_2.b(instance.provideGetEmailContentsUseCase(revCatUseCase, userIdProvider));
  }
}

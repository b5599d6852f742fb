package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import app.analytics.BrazeAttributeTracker;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Produces a BrazeAttributeTracker from the RevCat use case. The saved places and home harbor
 * factories take this type.
 */
public final class PurchaseManagerFactory implements c_2 {
  private final NauticalModule module;

  private final a_2<RevCatUseCase> revCatUseCaseProvider;

  public PurchaseManagerFactory(NauticalModule module,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  /**
   * The RevCat use case is read from its provider on every call.
   */
  @Override
  public BrazeAttributeTracker get() {
    return providePurchaseManager(module, revCatUseCaseProvider.get());
  }

  public static PurchaseManagerFactory create(NauticalModule module,
      a_2<RevCatUseCase> revCatUseCaseProvider) {
    return new PurchaseManagerFactory(module, revCatUseCaseProvider);
  }

  public static BrazeAttributeTracker providePurchaseManager(NauticalModule module,
      RevCatUseCase revCatUseCase) {
    return b_2.b(module.providePurchaseManager(revCatUseCase));
  }
}

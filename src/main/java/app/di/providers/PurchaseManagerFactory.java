/*
 * Supplies the analytics attribute tracker declared by get() by passing revCatUseCase to
 * NauticalModule.providePurchaseManager. The single dependency is a Provider resolved on each
 * get() call.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.revenuecat.RevCatUseCase;
import app.analytics.BrazeAttributeTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseManagerFactory implements Factory {
  private final NauticalModule module;

  private final Provider<RevCatUseCase> revCatUseCaseProvider;

  public PurchaseManagerFactory(NauticalModule module,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    this.module = module;
    this.revCatUseCaseProvider = revCatUseCaseProvider;
  }

  @Override
  public BrazeAttributeTracker get() {
    // Queries revCatUseCaseProvider every time; if it throws, the module is not reached.
    return providePurchaseManager(module, revCatUseCaseProvider.get());
  }

  public static PurchaseManagerFactory create(NauticalModule module,
      Provider<RevCatUseCase> revCatUseCaseProvider) {
    return new PurchaseManagerFactory(module, revCatUseCaseProvider);
  }

  public static BrazeAttributeTracker providePurchaseManager(NauticalModule module,
      RevCatUseCase revCatUseCase) {
    // A null from the module becomes a NullPointerException, so the tracker returned is never
    // null.
    return Preconditions.checkNotNullFromProvides(module.providePurchaseManager(revCatUseCase));
  }
}

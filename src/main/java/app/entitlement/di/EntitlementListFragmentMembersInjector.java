/*
 * Writes dependencies directly into fields of an EntitlementListFragment, one static method per
 * field. Each method writes a distinct field, so the calls have no required order.
 */
package app.entitlement.di;

import com.core.nautical.entitlement.view.EntitlementListFragment;
import com.core.nautical.entitlement.viewmodel.EntitlementListViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.revenuecat.RevCatUseCase;

import app.ui.action.ActionListener;
import app.analytics.BrazeAttributeTracker;

public final class EntitlementListFragmentMembersInjector {
  /**
   * Sets the analytics field from an ActionListener; the view model factory is set only by
   * injectViewModel.
   */
  public static void injectFactory(EntitlementListFragment instance, ActionListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserSession(EntitlementListFragment instance,
      BrazeAttributeTracker personalizationLogger) {
    // Sets personalizationLogger, although the method is named for a user session.
    instance.personalizationLogger = personalizationLogger;
  }

  public static void injectRevCatUseCase(EntitlementListFragment instance,
      RevCatUseCase revCatUseCase) {
    instance.revCatUseCase = revCatUseCase;
  }

  public static void injectViewModel(EntitlementListFragment instance,
      ViewModelFactory<EntitlementListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

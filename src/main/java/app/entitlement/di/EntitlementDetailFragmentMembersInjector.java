/*
 * Assigns dependencies straight into fields of an EntitlementDetailFragment, one static method per
 * field, so the fragment needs no setters for them. Each method writes a distinct field and reads
 * nothing, so the calls can come in any order. The fragment sees a dependency only after its
 * method has run.
 */
package app.entitlement.di;

import com.core.nautical.entitlement.view.EntitlementDetailFragment;
import com.core.nautical.entitlement.viewmodel.HamnguidenViewModel;
import com.core.nautical.entitlement.viewmodel.HydrographicaEntitlementViewModel;
import com.core.nautical.entitlement.viewmodel.ProEntitlementViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;

import app.ui.action.ActionListener;
import app.analytics.BrazeAttributeTracker;

public final class EntitlementDetailFragmentMembersInjector {
  /**
   * Sets the fragment's analytics field from an ActionListener; no factory is assigned by this
   * method.
   */
  public static void injectFactory(EntitlementDetailFragment instance, ActionListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectHamnguidenViewModel(EntitlementDetailFragment instance,
      ViewModelFactory<HamnguidenViewModel> hamnguidenFactory) {
    // Stores the factory itself in hamguidenFactory; no view model is created here.
    instance.hamguidenFactory = hamnguidenFactory;
  }

  public static void injectHydrographicaViewModel(EntitlementDetailFragment instance,
      ViewModelFactory<HydrographicaEntitlementViewModel> hydroFactory) {
    // Stores the factory for the Hydrographica view model in hydroFactory.
    instance.hydroFactory = hydroFactory;
  }

  public static void injectUserSession(EntitlementDetailFragment instance,
      BrazeAttributeTracker personalizationLogger) {
    // Sets personalizationLogger from a BrazeAttributeTracker, although the method is named for a
    // user session.
    instance.personalizationLogger = personalizationLogger;
  }

  public static void injectPreferences(EntitlementDetailFragment instance,
      KotlinNauticalPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProViewModel(EntitlementDetailFragment instance,
      ViewModelFactory<ProEntitlementViewModel> proFactory) {
    // Stores the factory for the pro view model in proFactory.
    instance.proFactory = proFactory;
  }

  public static void injectRevCatUseCase(EntitlementDetailFragment instance,
      RevCatUseCase revCatUseCase) {
    // Stores the RevenueCat use case in the fragment's revCatUseCase field.
    instance.revCatUseCase = revCatUseCase;
  }
}

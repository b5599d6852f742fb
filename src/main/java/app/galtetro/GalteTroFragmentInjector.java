/*
 * Static setters that each store one dependency into a GalteTroFragment field, one call per field.
 * The EventBus goes into the field named appConfig. The setters must be called explicitly, since
 * injectMembers sets nothing.
 */
package app.galtetro;

import com.core.nautical.galtetro.GalteTroFragment;
import com.core.nautical.galtetro.GalteTroViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.preferences.KotlinNauticalPreferences;

import dagger.MembersInjector;

import app.support.EventBus;

import app.ui.action.AnalyticsTracker;

public final class GalteTroFragmentInjector implements MembersInjector<GalteTroFragment> {

  public static void injectPrimaryDependency(GalteTroFragment instance, AnalyticsTracker primaryDependency) {
    instance.analytics = primaryDependency;
  }

  public static void injectSecondaryDependency(GalteTroFragment instance, EventBus secondaryDependency) {
    instance.appConfig = secondaryDependency;
  }

  public static void injectPreferences(GalteTroFragment instance, KotlinNauticalPreferences preferences) {
    instance.mNauticalPreferences = preferences;
  }

  public static void injectViewModelProvider(GalteTroFragment instance,
      ViewModelFactory<GalteTroViewModel> viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

  /**
   * Leaves the instance as it is; fields are assigned only through the static inject methods
   * above.
   */
  @Override
  public void injectMembers(GalteTroFragment instance) {}
}

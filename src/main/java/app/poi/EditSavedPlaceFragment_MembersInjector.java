/*
 * Sets the fragment's analytics tracker, view-model factory and preferences by writing its fields
 * directly, with one static method per field. Those fields must therefore stay reachable from this
 * package.
 */
package app.poi;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.poi.EditSavedPlaceFragment;
import com.core.nautical.poi.EditSavedPlaceViewModel;
import com.core.nautical.preferences.KotlinNauticalPreferences;

import app.ui.action.ActionListener;

import dagger.MembersInjector;

public final class EditSavedPlaceFragment_MembersInjector implements MembersInjector<EditSavedPlaceFragment> {
  public static void injectNavigator(EditSavedPlaceFragment instance, app.ui.action.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelProvider(EditSavedPlaceFragment instance,
      ViewModelFactory<EditSavedPlaceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(EditSavedPlaceFragment instance,
      KotlinNauticalPreferences prefs) {
    instance.prefs = prefs;
  }

  @Override
  public void injectMembers(EditSavedPlaceFragment instance) {}
}

/*
 * Assigns dependencies directly into fields of a DraraRoMeasurementFragment through three static
 * methods, one per field. Each call overwrites its field, and no order between the calls is
 * enforced.
 */
package app.drararo;

import com.core.nautical.drararo.measurement.DraraRoMeasurementFragment;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.preferences.KotlinNauticalPreferences;

import dagger.MembersInjector;

import app.ui.action.AnalyticsTracker;

public final class DraraRoMeasurementFragmentInjector {
  /**
   * Stores the AnalyticsTracker in the fragment's analytics field.
   */
  public static void injectRouter(DraraRoMeasurementFragment instance, AnalyticsTracker router) {
    instance.analytics = router;
  }

  public static void injectPreferences(DraraRoMeasurementFragment instance,
      KotlinNauticalPreferences preferences) {
    instance.prefs = preferences;
  }

  public static void injectPresenterFactory(DraraRoMeasurementFragment instance,
      ViewModelFactory<BoatDataWriteUseCase> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

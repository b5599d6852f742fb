/*
 * Dagger members injector for HarbourDetailsFragment. Each of its four static methods assigns one
 * dependency straight into a fragment field: the AnalyticsTracker to analytics, the EventBus to
 * imageLoader, the preferences object to preferences, and the view-model factory to
 * viewModelFactory. Go by the parameter types, not the method names, to see which field each one
 * fills.
 */
package app.harbour;

import com.core.nautical.harbours.HarbourDetailsFragment;
import com.core.nautical.harbours.HarbourDetailsViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.preferences.KotlinNauticalPreferences;

import app.support.EventBus;
import app.ui.action.ActionListener;
import dagger.MembersInjector;

public final class HarbourDetailsFragmentInjector implements MembersInjector<HarbourDetailsFragment> {
    public static void injectNavigator(HarbourDetailsFragment t, app.ui.action.AnalyticsTracker instance) {
        t.analytics = instance;
    }

    public static void injectRepository(HarbourDetailsFragment t, EventBus instance) {
        t.imageLoader = instance;
    }

    public static void injectPreferences(HarbourDetailsFragment t, KotlinNauticalPreferences instance) {
        t.preferences = instance;
    }

    public static void injectViewModelProvider(HarbourDetailsFragment t, ViewModelFactory<HarbourDetailsViewModel> instance) {
        t.viewModelFactory = instance;
    }

    @Override
    public void injectMembers(HarbourDetailsFragment instance) {}
}

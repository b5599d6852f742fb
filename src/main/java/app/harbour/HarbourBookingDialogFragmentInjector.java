/*
 * Dagger MembersInjector for HarbourBookingDialogFragment: injectDependency writes the given
 * AnalyticsTracker into the fragment's analyticsLogger field, and injectMembers has an empty body.
 */
package app.harbour;

import com.core.nautical.harbours.HarbourBookingDialogFragment;

import app.ui.action.ActionListener;
import dagger.MembersInjector;

public final class HarbourBookingDialogFragmentInjector implements MembersInjector<HarbourBookingDialogFragment> {
    public static void injectDependency(HarbourBookingDialogFragment t, app.ui.action.AnalyticsTracker instance) {
        t.analyticsLogger = instance;
    }

    @Override
    public void injectMembers(HarbourBookingDialogFragment instance) {}
}

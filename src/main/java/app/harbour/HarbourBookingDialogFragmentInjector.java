package app.harbour;

import com.core.nautical.harbours.HarbourBookingDialogFragment;

import app.ui.action.ActionListener;
import el.b_2;

public final class HarbourBookingDialogFragmentInjector implements b_2<HarbourBookingDialogFragment> {
    /**
     * Assigns the field directly, so a null instance is stored as it is.
     */
    public static void injectDependency(HarbourBookingDialogFragment t, ActionListener instance) {
        t.analyticsLogger = instance;
    }
}

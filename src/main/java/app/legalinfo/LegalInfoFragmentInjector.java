/*
 * Sets two LegalInfoFragment fields by direct assignment, each through its own static method: the
 * analytics tracker and the view model factory.
 */
package app.legalinfo;

import com.core.nautical.login.screen.menu.privacy.LegalInfoFragment;
import com.core.nautical.mvp.ViewModelFactory;

import app.ui.action.AnalyticsTracker;

import dagger.MembersInjector;
import legalinfo.LegalInfoViewModel;

public final class LegalInfoFragmentInjector {

    /**
     * Writes the fragment's analytics field.
     */
    public static void injectSettings(LegalInfoFragment target, AnalyticsTracker analytics) {
        target.analytics = analytics;
    }

    public static void injectPresenter(LegalInfoFragment target, ViewModelFactory<LegalInfoViewModel> presenter) {
        target.viewModelFactory = presenter;
    }

}

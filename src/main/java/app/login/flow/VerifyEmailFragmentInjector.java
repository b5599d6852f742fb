/*
 * Static setters that write the action listener and the view model factory into the verify email
 * fragment. injectMembers leaves the instance as it is, so only these two static calls set the
 * fields.
 */
package app.login.flow;

import com.core.nautical.login.screen.flow.login.VerifyEmailFragment;
import com.core.nautical.login.screen.flow.login.VerifyEmailViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import app.ui.action.ActionListener;

/**
 * Setters used to inject the dependencies of {@link VerifyEmailFragment}.
 */
public final class VerifyEmailFragmentInjector implements dagger.MembersInjector<VerifyEmailFragment> {

    public static void injectTracker(VerifyEmailFragment target, ActionListener object) {
        target.analytics = object;
    }

    public static void injectViewModelProvider(VerifyEmailFragment target, ViewModelFactory<VerifyEmailViewModel> viewModelFactoryProvider) {
        target.viewModelFactory = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(VerifyEmailFragment instance) {
    }
}

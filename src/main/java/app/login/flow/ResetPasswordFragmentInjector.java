/*
 * Static setters that each write one dependency into the reset password fragment: an action
 * listener, a FirebaseLoginController and a view model factory. injectMembers leaves the instance
 * unchanged, so only these static calls fill the fields.
 */
package app.login.flow;

import com.core.nautical.login.screen.flow.login.ResetPasswordFragment;
import com.core.nautical.login.screen.flow.login.ResetPasswordViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import app.ui.action.ActionListener;

/**
 * Setters used to inject the dependencies of {@link ResetPasswordFragment}.
 */
public final class ResetPasswordFragmentInjector implements dagger.MembersInjector<ResetPasswordFragment> {

    public static void injectTracker(ResetPasswordFragment target, ActionListener object) {
        target.analytics = object;
    }

    public static void injectNavigator(ResetPasswordFragment target, FirebaseLoginController router) {
        // The controller lands in the loginStartController field.
        target.loginStartController = router;
    }

    public static void injectViewModelProvider(ResetPasswordFragment target, ViewModelFactory<ResetPasswordViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ResetPasswordFragment instance) {
    }
}

/*
 * Static setters that each write one dependency into the sign up fragment: an action listener, a
 * FirebaseLoginController and a view model factory. injectMembers leaves the instance unchanged,
 * so the fields are set only through these methods.
 */
package app.login.flow;

import com.core.nautical.login.screen.flow.login.SignUpFragment;
import com.core.nautical.login.screen.flow.login.SignUpViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import app.ui.action.ActionListener;

/**
 * Setters used to inject the dependencies of {@link SignUpFragment}.
 */
public final class SignUpFragmentInjector implements dagger.MembersInjector<SignUpFragment> {

    public static void injectTracker(SignUpFragment target, ActionListener object) {
        target.analytics = object;
    }

    public static void injectNavigator(SignUpFragment target, FirebaseLoginController router) {
        // Stored in the loginStartController field.
        target.loginStartController = router;
    }

    public static void injectViewModelProvider(SignUpFragment target, ViewModelFactory<SignUpViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
    }
}

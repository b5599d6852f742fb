/*
 * Static setters that each write one dependency into the email login fragment: an action listener,
 * a FirebaseLoginController and a view model factory. injectMembers leaves the instance unchanged,
 * so only these static calls fill the fields.
 */
package app.login.flow;

import com.core.nautical.login.screen.flow.login.LoginWithEmailFragment;
import com.core.nautical.login.screen.flow.login.LoginWithEmailViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import app.ui.action.ActionListener;

/**
 * Setters used to inject the dependencies of {@link LoginWithEmailFragment}.
 */
public final class LoginWithEmailFragmentInjector implements dagger.MembersInjector<LoginWithEmailFragment> {

    public static void injectTracker(LoginWithEmailFragment target, ActionListener object) {
        target.analytics = object;
    }

    public static void injectNavigator(LoginWithEmailFragment target, FirebaseLoginController router) {
        // The controller is stored in the field named loginStartController.
        target.loginStartController = router;
    }

    public static void injectViewModelProvider(LoginWithEmailFragment target, ViewModelFactory<LoginWithEmailViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(LoginWithEmailFragment instance) {
    }
}

/*
 * Static setters that each store one dependency in a field of the login start fragment. The
 * injectMembers override leaves the instance unchanged, so these fields are filled only by calling
 * the static methods.
 */
package app.login.flow;

import com.core.nautical.login.screen.flow.login.LoginStartFragment;
import com.core.nautical.mvp.ViewModelFactory;

import app.ui.action.ActionListener;

import consent.ConsentUseCase;
import login.LoginStartViewModel;

/**
 * Setters used to inject the dependencies of {@link LoginStartFragment}.
 */
public final class LoginStartFragmentInjector implements dagger.MembersInjector<LoginStartFragment> {

    public static void injectTracker(LoginStartFragment target, ActionListener object) {
        target.analytics = object;
    }

    public static void injectAnalytics(LoginStartFragment target, ConsentUseCase object) {
        // The ConsentUseCase goes into the loginRouter field, despite the method's name.
        target.loginRouter = object;
    }

    public static void injectViewModelProvider(LoginStartFragment target, ViewModelFactory<LoginStartViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(LoginStartFragment instance) {
    }
}

/*
 * Lets callers use the actionGlobal names while the four actions are still built by the getters
 * that LoginDirections provides.
 */
package nautical;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.res.LoginDirections;

/** The login graph's global actions under their generated names. */
public class LoginNavigationGraphDirections extends LoginDirections {
    @NonNull
    public static NavDirections actionGlobalLoginWithEmailFragment() {
        // Called without a qualifier, which works because this class inherits the static getters
        // from LoginDirections.
        return getLoginWithEmailFragmentAction();
    }

    @NonNull
    public static NavDirections actionGlobalResetPasswordFragment() {
        return getResetPasswordFragmentAction();
    }

    @NonNull
    public static NavDirections actionGlobalSignUpFragment() {
        return getSignUpFragmentAction();
    }

    @NonNull
    public static NavDirections actionGlobalVerifyEmailFragment() {
        return getVerifyEmailFragmentAction();
    }
}

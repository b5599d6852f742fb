/*
 * Builds navigation actions for the login flow: getLoginStartFragmentAction returns a mutable
 * action carrying one optional isFromOnboarding flag, and the other four factories return
 * argument-free actions for email login, password reset, sign-up and email verification. Callers
 * set the flag through setIsFromOnboarding, which returns the same action for chaining, before
 * passing it to navigation, which reads getActionId and getArguments.
 */
package app.res;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;

import java.util.HashMap;

public class LoginDirections {

    public static class LoginStartFragmentAction implements androidx.navigation.NavDirections {
        /**
         * Holds only the isFromOnboarding key; its absence means the flag was never set, which
         * differs from being set to false.
         */
        private final HashMap values = new HashMap();

        private LoginStartFragmentAction() {
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_global_loginStartFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("isFromOnboarding")) {
                bundle.putBoolean("isFromOnboarding", ((Boolean) this.values.get("isFromOnboarding")).booleanValue());
            } else {
                // An unset flag is written as false, so the bundle carries the key in both
                // branches.
                bundle.putBoolean("isFromOnboarding", false);
            }
            return bundle;
        }

        public boolean isFromOnboarding() {
            // Boolean.TRUE.equals covers the unset case, returning false instead of unboxing null.
            return Boolean.TRUE.equals(this.values.get("isFromOnboarding"));
        }

        @NonNull
        public LoginStartFragmentAction setIsFromOnboarding(boolean z) {
            this.values.put("isFromOnboarding", Boolean.valueOf(z));
            return this;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                LoginStartFragmentAction loginStartFragmentAction = (LoginStartFragmentAction) obj;
                // Equality also compares whether the flag was set, so a fresh action and one set
                // to false differ even though both report false and share a hash code.
                return this.values.containsKey("isFromOnboarding") == loginStartFragmentAction.values.containsKey("isFromOnboarding") && isFromOnboarding() == loginStartFragmentAction.isFromOnboarding() && getActionId() == loginStartFragmentAction.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: a true flag gives (1 + 31) * 31 = 992 plus the action id; false or unset
            // gives 961 plus the id.
            return ((isFromOnboarding() ? 1 : 0) + 31) * 31 + getActionId();
        }

        public String toString() {
            return "ActionGlobalLoginStartFragment(actionId=" + getActionId() + "){isFromOnboarding=" + isFromOnboarding() + "}";
        }
    }

    @NonNull
    public static LoginStartFragmentAction getLoginStartFragmentAction() {
        return new LoginStartFragmentAction();
    }

    @NonNull
    public static androidx.navigation.NavDirections getLoginWithEmailFragmentAction() {
        return new ActionOnlyNavDirections(ResourceIds.action_global_loginWithEmailFragment);
    }

    @NonNull
    public static androidx.navigation.NavDirections getResetPasswordFragmentAction() {
        return new ActionOnlyNavDirections(ResourceIds.action_global_resetPasswordFragment);
    }

    @NonNull
    public static androidx.navigation.NavDirections getSignUpFragmentAction() {
        return new ActionOnlyNavDirections(ResourceIds.action_global_signUpFragment);
    }

    @NonNull
    public static androidx.navigation.NavDirections getVerifyEmailFragmentAction() {
        return new ActionOnlyNavDirections(ResourceIds.action_global_verifyEmailFragment);
    }
}

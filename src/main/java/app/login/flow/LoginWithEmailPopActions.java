package app.login.flow;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

/**
 * Directions for the action that pops the login with email screen.
 */
public class LoginWithEmailPopActions {
    /**
     * Carries only the pop action id and no arguments; each call returns a new instance.
     */
    @NonNull
    public static NavDirections createPopAction() {
        return new ActionOnlyNavDirections(ResourceIds.action_loginWithEmailFragment_pop);
    }
}

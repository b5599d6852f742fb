package app.login.flow;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

/**
 * Directions for the action that pops the sign up screen.
 */
public class SignUpPopActions {
    /**
     * Directions without arguments for the pop action; each call returns a fresh instance.
     */
    @NonNull
    public static NavDirections createPopAction() {
        return new ActionOnlyNavDirections(ResourceIds.action_signUpFragment_pop);
    }
}

/*
 * Holds the owner info screen's only navigation action, which pops the screen and carries no
 * arguments.
 */
package boatdata;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

/** The boat owner screen's actions. */
public class DraraRoOwnersInfoFragmentDirections {
    @NonNull
    public static NavDirections actionDraraRoOwnersInfoFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_draraRoOwnersInfoFragment_pop);
    }
}

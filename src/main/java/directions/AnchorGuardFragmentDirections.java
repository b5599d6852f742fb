/*
 * A static factory for the anchor guard screen's pop action, built as an ActionOnlyNavDirections
 * that carries the action id and no arguments.
 */
package directions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

/** The anchor guard screen's actions. */
public class AnchorGuardFragmentDirections {
    @NonNull
    public static NavDirections actionAnchorGuardFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_anchorGuardFragment_pop);
    }
}

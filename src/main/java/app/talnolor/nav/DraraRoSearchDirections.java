package app.talnolor.nav;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DraraRoSearchDirections {
    /**
     * Each call builds a new ActionOnlyNavDirections for the pop action id.
     */
    @NonNull
    public static NavDirections actionDraraRoSearchModelFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_draraRoSearchModelFragment_pop);
    }
}

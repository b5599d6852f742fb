package app.drararo.brand;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DraraRoSearchBrandDirections {

    /**
     * Returns a new ActionOnlyNavDirections built from the pop action id on every call.
     */
    @NonNull
    public static NavDirections actionDraraRoSearchBrandFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_draraRoSearchBrandFragment_pop);
    }

}

package app.legalinfo;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DetailedInfoDirections {

    /**
     * Returns a new ActionOnlyNavDirections built from the pop action id.
     */
    @NonNull
    public static NavDirections actionDetailedInfoFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_detailedInfoFragment_pop);
    }

}

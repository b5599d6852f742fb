package app.harbour;

import androidx.annotation.NonNull;

import app.res.ResourceIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HarbourServicesFragmentDirections {
    @NonNull
    public static NavDirections actionHarbourServicesFragmentPop() {
        // Builds a new ActionOnlyNavDirections with the pop action id on each call.
        return new ActionOnlyNavDirections(ResourceIds.action_harbourServicesFragment_pop);

    }
}

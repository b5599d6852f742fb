package app.harbour;

import androidx.annotation.NonNull;

import app.res.ResourceIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HarbourFeedbackFragmentDirections {
    @NonNull
    public static NavDirections actionHarbourFeedbackFragmentPop() {
        // Builds a new ActionOnlyNavDirections with the pop action id on each call.
        return new ActionOnlyNavDirections(ResourceIds.action_harbourFeedbackFragment_pop);
    }
}

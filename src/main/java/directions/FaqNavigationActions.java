/*
 * Returns the faq screen's pop action as an ActionOnlyNavDirections, which holds only an action id
 * and passes no arguments.
 */
package directions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

/** The faq screen's actions. */
public class FaqNavigationActions {
    @NonNull
    public static NavDirections actionFaqFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_faqFragment_pop);
    }
}

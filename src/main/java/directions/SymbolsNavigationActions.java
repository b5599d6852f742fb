/*
 * Provides the symbols screen's pop action, an ActionOnlyNavDirections that holds just the action
 * id and passes no arguments.
 */
package directions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.res.ResourceIds;

/** The symbols screen's actions. */
public class SymbolsNavigationActions {
    @NonNull
    public static NavDirections actionSymbolsFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_symbolsFragment_pop);
    }
}

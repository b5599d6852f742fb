/*
 * Builds the navigation action that pops the plotter detail screen.
 */
package app.plotter;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.res.ResourceIds;

public class PlotterDirections {
    @NonNull
    public static NavDirections actionPlotterDetailFragmentPop() {
        // Carries no arguments, only the action id.
        return new ActionOnlyNavDirections(ResourceIds.action_plotterDetailFragment_pop);
    }
}

/*
 * Builds navigation directions that carry only the pop action's resource id and no arguments.
 */
package app.drararo;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DraraRoNavigation {
	
	@NonNull
	public static NavDirections popAction()  {
		return new ActionOnlyNavDirections(ResourceIds.action_draraRoMeasurementFragment_pop);
	}

}

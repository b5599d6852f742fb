package app.drararo;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import o3.a_2;
import o3.g_2;

public class DraraRoNavigation {
	
	@NonNull
	public static g_2 popAction()  {
		// Builds a new action object on every call; nothing is cached.
		return new a_2(ResourceIds.action_draraRoMeasurementFragment_pop);
	}

}

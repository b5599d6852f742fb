package app.harbour;

import androidx.annotation.NonNull;

import app.res.ResourceIds;
import o3.a_2;
import o3.g_2;

public class HarbourServicesFragmentDirections {
    @NonNull
    public static g_2 actionHarbourServicesFragmentPop() {
        // Builds a new a_2 with the pop action id on each call.
        return new a_2(ResourceIds.action_harbourServicesFragment_pop);

    }
}

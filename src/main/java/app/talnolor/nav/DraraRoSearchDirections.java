package app.talnolor.nav;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import o3.a_2;
import o3.g_2;

public class DraraRoSearchDirections {
    /**
     * Each call builds a new a_2 for the pop action id.
     */
    @NonNull
    public static g_2 popToDraraRoSearch() {
        return new a_2(ResourceIds.action_draraRoSearchModelFragment_pop);
    }
}

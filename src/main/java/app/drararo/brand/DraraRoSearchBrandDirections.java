package app.drararo.brand;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import o3.a_2;
import o3.g_2;

public class DraraRoSearchBrandDirections {

    /**
     * Returns a new a_2 built from the pop action id on every call.
     */
    @NonNull
    public static g_2 popDraraRoSearchBrand() {
        return new a_2(ResourceIds.action_draraRoSearchBrandFragment_pop);
    }

}

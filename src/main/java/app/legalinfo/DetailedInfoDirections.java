package app.legalinfo;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import o3.a_2;
import o3.g_2;

public class DetailedInfoDirections {

    /**
     * Returns a new a_2 built from the pop action id.
     */
    @NonNull
    public static g_2 popDetailedInfo() {
        return new a_2(ResourceIds.action_detailedInfoFragment_pop);
    }

}

package app.legalinfo;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import o3.a_2;
import o3.g_2;

public class LegalInfoDirections {

    /**
     * Each call builds a new a_2 from the navigation action id.
     */
    @NonNull
    public static g_2 toDetailedInfo() {
        return new a_2(ResourceIds.action_legalInfoFragment_to_detailedInfoFragment);
    }

    @NonNull
    public static g_2 popLegalInfo() {
        return new a_2(ResourceIds.action_legalInfoFragment_pop);
    }

}

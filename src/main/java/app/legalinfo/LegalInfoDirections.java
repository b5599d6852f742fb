/*
 * Builds NavDirections for the legal info screen: one action moves forward to the detailed info
 * screen and one pops back, each wrapping a fixed action id.
 */
package app.legalinfo;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LegalInfoDirections {

    /**
     * Each call builds a new ActionOnlyNavDirections from the navigation action id.
     */
    @NonNull
    public static NavDirections actionLegalInfoFragmentToDetailedInfoFragment() {
        return new ActionOnlyNavDirections(ResourceIds.action_legalInfoFragment_to_detailedInfoFragment);
    }

    /**
     * Built the same way as the forward action, from the pop action id.
     */
    @NonNull
    public static NavDirections actionLegalInfoFragmentPop() {
        return new ActionOnlyNavDirections(ResourceIds.action_legalInfoFragment_pop);
    }

}

/*
 * Defines the closed set of analytics user properties, each a fixed name with a nullable string
 * value. Boolean properties are turned into strings with toBooleanString. Ids and the boat type
 * pass through as they are, and null means no value.
 */
package com.core.nautical.analytics

import app.ui.action.toBooleanString

sealed class UserProperty(
    val name: String,
    val value: String?
) {
    /**
     * The listener fills both user_id and skippo_user_id with the same id.
     */
    data class UserId(
        val userId: String?
    ) : UserProperty("user_id", userId)

    data class AppUserId(
        val customUserId: String?
    ) : UserProperty("skippo_user_id", customUserId)

    /**
     * Fed either from the session sync flag or from isLoggedIn(), depending on the sender.
     */
    data class LoggedIn(
        val isLoggedIn: Boolean
    ) : UserProperty("logged_in", isLoggedIn.toBooleanString())

    /**
     * Null when no boat type is stored or the key matches no family.
     */
    data class BoatType(
        val boatType: String?
    ) : UserProperty("boat_type", boatType)

    data class SubSeNo(
        val hasSub: Boolean
    ) : UserProperty("sub_se_no", hasSub.toBooleanString())

    data class SubSeFi(
        val hasSub: Boolean
    ) : UserProperty("sub_se_fi", hasSub.toBooleanString())

    data class SubDK(
        val hasSub: Boolean
    ) : UserProperty("sub_dk", hasSub.toBooleanString())

    data class SubHydro(
        val hasSub: Boolean
    ) : UserProperty("sub_hydro", hasSub.toBooleanString())

    data class SubHarborGuide(
        val hasSub: Boolean
    ) : UserProperty("sub_harbor_guide", hasSub.toBooleanString())

    data class SubPro(
        val hasSub: Boolean
    ) : UserProperty("sub_pro", hasSub.toBooleanString())
}

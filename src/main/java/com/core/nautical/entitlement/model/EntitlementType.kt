package com.core.nautical.entitlement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, and every subtype is a singleton object. Only Pro has a null slug.
 */
sealed class EntitlementType(open val name: String, open val slug: String?) : Parcelable {

    @Parcelize
    data object Pro : EntitlementType("Pro", null)

    @Parcelize
    object MapSwedenNorway : EntitlementType("MapsSE+NO", "MapsSE+NO")

    @Parcelize
    object MapSwedenFinland : EntitlementType("MapsSE+FI", "MapsSE+FI")

    @Parcelize
    object MapDenmark : EntitlementType("MapsDK", "MapsDK")

    /**
     * The slug differs from the name only in case.
     */
    @Parcelize
    object MapHydrographica : EntitlementType("Hydrographica", "hydrographica")

    @Parcelize
    object Hamnguiden : EntitlementType("Hamnguiden", "hamnguiden")
}

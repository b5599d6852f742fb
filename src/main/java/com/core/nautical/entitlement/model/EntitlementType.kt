/*
 * Models a closed set of parcelable entitlement singletons, each holding a name and an optional
 * slug, with entitlementId returning the name unchanged.
 */
package com.core.nautical.entitlement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EntitlementType(open val name: String, open val slug: String?) : Parcelable {
    val entitlementId get() = name

    /**
     * Only Pro has no slug; the JvmField instance on each object gives Java code a static field to
     * reach the singleton.
     */
    @Parcelize
    data object Pro : EntitlementType("Pro", null)
    { @JvmField val instance = this }

    @Parcelize
    object MapSwedenNorway : EntitlementType("MapsSE+NO", "MapsSE+NO")
    { @JvmField val instance = this }

    @Parcelize
    object MapSwedenFinland : EntitlementType("MapsSE+FI", "MapsSE+FI")
    { @JvmField val instance = this }

    @Parcelize
    object MapDenmark : EntitlementType("MapsDK", "MapsDK")
    { @JvmField val instance = this }

    @Parcelize
    object MapHydrographica : EntitlementType("Hydrographica", "hydrographica")
    { @JvmField val instance = this }

    @Parcelize
    object Hamnguiden : EntitlementType("Hamnguiden", "hamnguiden")
    { @JvmField val instance = this }
}

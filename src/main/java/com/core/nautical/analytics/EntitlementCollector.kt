/*
 * Turns each list emitted by the entitlement flow into analytics events. It sends one subscription
 * property per recognised entitlement through the owning listener's analytics.
 */
package com.core.nautical.analytics

import com.core.nautical.entitlement.model.EntitlementType
import entitlement.EntitlementStatus
import kotlinx.coroutines.flow.FlowCollector

internal class EntitlementCollector (
    private val listener: AnalyticsUserPropertyChangedListener
) : FlowCollector<List<EntitlementStatus>> {
    /**
     * Entries are matched by name against four entitlement types. Unmatched names send nothing,
     * including the two Sweden map types, which come through the preference listener instead. An
     * empty list sends nothing, and a repeated name sends repeated events.
     */
    override suspend fun emit(value: List<EntitlementStatus>) {
        value.forEach { entititlement ->
            when (entititlement.entitlementName()) {
                // Each matched entry reports its isActive() value, so a lapsed entitlement sends
                // false rather than nothing.
                EntitlementType.Pro.instance.name -> {
                    listener.analytics.onAnalyticsEvent(
                        UserProperty.SubPro(
                            entititlement.isActive()
                        )
                    )
                }

                EntitlementType.MapHydrographica.instance.name -> {
                    listener.analytics.onAnalyticsEvent(
                        UserProperty.SubHydro(
                            entititlement.isActive()
                        )
                    )
                }

                EntitlementType.MapDenmark.instance.name -> {
                    listener.analytics.onAnalyticsEvent(
                        UserProperty.SubDK(
                            entititlement.isActive()
                        )
                    )
                }

                EntitlementType.Hamnguiden.instance.name -> {
                    listener.analytics.onAnalyticsEvent(
                        UserProperty.SubHarborGuide(
                            entititlement.isActive()
                        )
                    )
                }
            }
        }
    }
}

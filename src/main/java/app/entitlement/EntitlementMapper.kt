/*
 * Maps a RevenueCat entitlement to the app's status model, taking willRenew as isRenewing.
 */
package app.entitlement

import entitlement.EntitlementStatus
import com.revenuecat.purchases.EntitlementInfo

fun EntitlementInfo.toEntitlementModel(): EntitlementStatus =
    EntitlementStatus(
        productIdentifier = identifier,
        isActive = isActive,
        isRenewing = willRenew
    )

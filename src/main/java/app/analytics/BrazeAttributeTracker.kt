/*
 * Sends purchases, entitlement flags, a coarse location and user fields to Braze's current user.
 * trackAttribute is the public entry point. It sends custom attributes to applyCustomAttribute,
 * which picks a setCustomAttribute overload by the attribute's TypedValue. It sends contact fields
 * to the matching profile setter. logPurchase logs the purchase event and then flags each active
 * entitlement. recordRoundedLocation sends latitude and longitude at most once per process,
 * through a flag shared by all instances in the companion object. Every user write is silently
 * skipped when Braze has no current user.
 */
package app.analytics

import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.revenuecat.RevCatUseCase
import com.mapbox.common.location.Location
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import app.util.LogLevel
import app.util.log
import java.math.BigDecimal
import java.math.RoundingMode

class BrazeAttributeTracker(
    private val braze: Braze,
    private val revcatUseCase: RevCatUseCase
) {

    companion object {
        private val tag = BrazeAttributeTracker::class.java.simpleName

        // The rounded location is reported only once per process
        private var locationReported: Boolean = false
    }


    /**
     * Converts store prices given in millionths of a currency unit, e.g. 9_990_000 becomes 9.99.
     */
    private fun microsToUnits(micros: Long): Double {
        return micros.toDouble() / 1_000_000.0
    }

    /**
     * Uses only the first product id of the transaction, so a transaction with no ids throws from
     * first(). Price and currency come from the package, not from the transaction.
     */
    fun logPurchase(storeTransaction: StoreTransaction, aPackage: Package) {
        log(LogLevel.Debug, tag = tag, message = "Product (${storeTransaction.productIds}) logged as Purchase")
        braze.logPurchase(
            storeTransaction.productIds.first(),
            aPackage.product.price.currencyCode,
            BigDecimal.valueOf(microsToUnits(aPackage.product.price.amountMicros))
        )

        // Each entitlement is checked on its own, so one purchase can flag several. Inactive
        // entitlements are left untouched rather than set to false.
        if (revcatUseCase.isEntitlementActive(EntitlementType.Pro.name)) {
            applyCustomAttribute(ProSubscriber(value = true))
            applyCustomAttribute(
                ProSubscriptionStatus(
                    AttributeValues.active
                )
            )
        }

        if (revcatUseCase.isEntitlementActive(EntitlementType.MapHydrographica.name)) {
            applyCustomAttribute(HydrographicaSubscriber(value = true))
            applyCustomAttribute(
                HydrographicaSubscriptionStatus(
                    AttributeValues.active
                )
            )
        }

        if (revcatUseCase.isEntitlementActive(EntitlementType.Hamnguiden.name)) {
            applyCustomAttribute(HamnguidenSubscriber(value = true))
            applyCustomAttribute(
                HamnguidenSubscriptionStatus(
                    AttributeValues.active
                )
            )
        }
    }

    fun recordRoundedLocation(locations: List<Location>) {
        // Only the first location in the list is used. An empty list or an earlier report changes
        // nothing, and the flag is set only after both coordinates are sent.
        locations.firstOrNull()?.takeIf { !locationReported }?.let { lastLocation ->
            val lat = BigDecimal(lastLocation.latitude).setScale(1, RoundingMode.CEILING).let {
                it.toDouble()
            }

            val long = BigDecimal(lastLocation.longitude).setScale(1, RoundingMode.CEILING).let {
                it.toDouble()
            }
            trackAttribute(UserLocationLatitude(lat))
            trackAttribute(UserLocationLongitude(long))
            locationReported = true
        }
    }

    fun trackAttribute(attribute: Attributable) {
        when (attribute) {
            is Attribute -> applyCustomAttribute(attribute)
            is ContactField -> applyProfileAttribute(attribute)
        }
    }

    private fun applyProfileAttribute(attribute: ContactField) {
        when (attribute) {
            is ContactField.Email -> braze.currentUser?.setEmail(attribute.value)
            is ContactField.FirstName -> braze.currentUser?.setFirstName(attribute.value)
            is ContactField.LastName -> braze.currentUser?.setLastName(attribute.value)
        }
    }

    private fun applyCustomAttribute(attribute: Attribute) {
        // Each branch calls the setCustomAttribute overload for that value's Kotlin type. The safe
        // call drops the write when Braze has no current user.
        when (val type = attribute.typedValue) {
            is TypedValue.BooleanType -> braze.currentUser?.setCustomAttribute(
                attribute.name,
                type.value
            )

            is TypedValue.DateType -> braze.currentUser?.setCustomAttribute(
                attribute.name,
                type.value
            )

            is TypedValue.DoubleType -> braze.currentUser?.setCustomAttribute(
                attribute.name,
                type.value
            )

            is TypedValue.FloatType -> braze.currentUser?.setCustomAttribute(
                attribute.name,
                type.value
            )

            is TypedValue.LongType -> braze.currentUser?.setCustomAttribute(
                attribute.name,
                type.value
            )

            is TypedValue.StringType -> braze.currentUser?.setCustomAttribute(
                attribute.name,
                type.value
            )
        }
    }

    fun unsubscribeNotifications() {
        // Records the no-contact flag before switching both push and email subscriptions to
        // unsubscribed.
        trackAttribute(NoContact(true))
        braze.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
        braze.currentUser?.setEmailNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
    }
}

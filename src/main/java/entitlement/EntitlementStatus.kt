/*
 * Wraps a product id with active and renewing flags; entitlementName returns that same product id.
 */
package entitlement

class EntitlementStatus(val productIdentifier: String, private val isActive: Boolean, private val isRenewing: Boolean) {
    fun isActive() = isActive
    fun willRenew() = isRenewing
    fun entitlementName() = productIdentifier
}

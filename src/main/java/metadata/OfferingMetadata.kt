/*
 * Holds an offering's entitlement strings in a list that may be null, which is distinct from
 * empty.
 */
package metadata

class OfferingMetadata(val entitlements: List<String>?)

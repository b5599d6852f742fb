/*
 * Boat type string attribute; a BoatTypeFamily is first converted with toDisplayName.
 */
package app.analytics

import com.core.nautical.boatdetails.BoatTypeFamily

data class BoatType(val value: String) : Attribute(
    name = "boat_type",
    typedValue = TypedValue.StringType(value)
) {
    constructor(value: BoatTypeFamily) : this(value.toDisplayName())
}

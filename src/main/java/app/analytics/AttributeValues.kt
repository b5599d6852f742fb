/*
 * Holds shared attribute value strings; active is the default subscription status.
 */
package app.analytics

class AttributeValues {
    companion object {
        val smallBoat = "SMALL_BOAT"
        val daycruiser = "DAYCRUISER"
        val motorboat = "MOTORBOAT"
        val sailboat = "SAILBOAT"
        val active = "active"
    }
}

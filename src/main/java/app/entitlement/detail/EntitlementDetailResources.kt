/*
 * Groups the three per-entitlement detail bundles with the shared bought, buy and free-trial
 * strings, so one object carries them all.
 */
package app.entitlement.detail

data class EntitlementDetailResources(
    val hydro: EntitlementDetailHydro,
    val pro: EntitlementDetailPro,
    val hamnguiden: EntitlementDetailHamnguiden,
    val boughtText: String,
    val buyText: String,
    val templatedFreeTrialText: String
) {
    /**
     * These getters return the same instances as the constructor properties.
     */
    val hydroResources get() = hydro
    val proResources get() = pro
    val hamnguidenResources get() = hamnguiden
}

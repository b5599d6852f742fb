/*
 * Suspending entry point that hands overlay setup to invokeSetupOverlayHelper.
 */
package com.core.nautical.map.fragment

internal suspend fun MapboxMapFragment.invokeOverlaySetup() {
    invokeSetupOverlayHelper()
}

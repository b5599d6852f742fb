/*
 * Models the two kinds of deep link the app handles: a coordinate with an optional name, or a
 * screen target whose route string is matched against incoming links.
 */
package com.core.nautical.deeplinking.model

sealed class DeepLinkModel {
    data class CoordinateDeepLink(
        val name: String?,
        val longitude: Double,
        val latitude: Double,
    ) : DeepLinkModel()

    data class ScreenDeepLink(
        val target: ScreenTarget,
    ) : DeepLinkModel()

    enum class ScreenTarget(val route: String) {
        HandleSubscriptions("handleSubscriptions"),
        ProSubscription("proSubscription"),
        HydrographicaSubscription("hydrographicaSubscription"),
        HamnguidenSubscription("hamnguidenSubscription");
    }

    companion object
}

/*
 * Maps an app package name to its AppMarket by substring, throwing IllegalArgumentException for
 * unknown names, and adds two market equality checks.
 */
package app.market

import com.core.nautical.market.AppMarket

fun String.marketFromPackageName(): AppMarket {
    // Branches are tried in order and only need to be contained in the string, so the first
    // matching fragment wins.
    val market = when {
        contains("com.gulesider.nautical") -> AppMarket.Norway
        contains("com.selvimex.nauticalar") -> AppMarket.Sweden
        contains("com.krak.nautical") -> AppMarket.Denmark
        contains("com.merella") -> AppMarket.Finland
        else -> throw IllegalArgumentException("Cannot map $this to AppMarket item")
    }
    return market
}

val AppMarket.isSweden: Boolean
    get() = this == AppMarket.Sweden
val AppMarket.isFinland: Boolean
    get() = this == AppMarket.Finland

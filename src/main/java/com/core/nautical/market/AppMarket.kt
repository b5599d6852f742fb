/*
 * Lists the four app markets, each tied to a two-letter lowercase code.
 */
package com.core.nautical.market

enum class AppMarket(
    val code: String
) {
    Sweden("se"),
    Finland("fi"),
    Denmark("dk"),
    Norway("no")
}

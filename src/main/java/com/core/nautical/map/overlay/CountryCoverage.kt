/*
 * Turns coverage codes into known countries, ignoring case and dropping unknown codes: ["se",
 * "xx"] gives [SE].
 */
package com.core.nautical.map.overlay

enum class CountryCoverage {
    NO, SE, FI, DK;

    companion object {
        fun fromCoverages(coverages: List<String>): List<CountryCoverage> =
            coverages.mapNotNull { code -> values().firstOrNull { it.name.equals(code, true) } }
    }
}

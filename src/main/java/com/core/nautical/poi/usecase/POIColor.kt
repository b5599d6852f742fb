/*
 * Maps integer codes to POI colors, and fromCode simply delegates to findByCode.
 */
package com.core.nautical.poi.usecase

enum class POIColor(val code: Int) {
    Orange(code = 0),
    Red(code = 1),
    Green(code = 2),
    Blue(code = 3),
    Purple(code = 4);

    companion object {
        fun fromCode(code: Int) = findByCode(code)

        fun findByCode(code: Int): POIColor {
            // Throws NoSuchElementException when no constant has the code, such as 5.
            return POIColor.values().first { it.code == code }
        }
    }
}

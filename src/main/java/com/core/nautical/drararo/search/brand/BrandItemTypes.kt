/*
 * Gives each brand item kind an integer code; fromCode throws for any code not listed.
 */
package com.core.nautical.drararo.search.brand

enum class BrandItemTypes(val code: Int) {
    ExistingBrandItem(0),
    AddBrandItem(1);

    companion object {
        fun fromCode(code: Int) = values().find { it.code == code }
            ?: throw IllegalArgumentException("Cannot find any item with type: $code")
    }
}

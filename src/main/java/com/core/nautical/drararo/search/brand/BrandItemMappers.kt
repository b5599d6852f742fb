/*
 * Converts brand data between the list entity, the search item types and the repository bundle.
 * Entities become ExistingBrandItem rows, and either item kind becomes a BoatBrandModelBundle.
 */
package com.core.nautical.drararo.search.brand

import app.boat.brand.BrandListEntity
import com.core.nautical.drararo.repository.BoatBrandModelBundle

fun BrandListEntity.toExistingBrandItem(): DraraRoSearchBrandViewModel.BrandItem.ExistingBrandItem {
    return with(this) {
        DraraRoSearchBrandViewModel.BrandItem.ExistingBrandItem(
            name = name,
            id = id
        )
    }
}

fun DraraRoSearchBrandViewModel.BrandItem.toBoatBrandModelBundle(): BoatBrandModelBundle {
    // The two branches differ only in the first and third arguments: an existing item passes its
    // id and false, while an added item passes a null id and true.
    return when (this) {
        is DraraRoSearchBrandViewModel.BrandItem.ExistingBrandItem -> BoatBrandModelBundle(
            this.id,
            this.name,
            false,
            null,
            false,
            true
        )
        is DraraRoSearchBrandViewModel.BrandItem.AddBrandItem -> BoatBrandModelBundle(
            null,
            this.name,
            true,
            null,
            false,
            true
        )
    }
}

/**
 * Without a distinct JVM name, this function and the extension above would compile to the same
 * static method signature and clash.
 */
@JvmName("toBoatBrandModelBundleOf")
fun toBoatBrandModelBundle(item: DraraRoSearchBrandViewModel.BrandItem) = item.toBoatBrandModelBundle()

/*
 * Converts a boat model into an existing-brand search item that carries only the model's name,
 * with null as the second argument; the top-level function returns it as the wider BrandItem type.
 */
package app.boat.brand

import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel.BrandItem.ExistingBrandItem

fun BoatModelEntity.toBrandItem(): ExistingBrandItem = ExistingBrandItem(this.name, null)

fun toBrandItem(model: BoatModelEntity): com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel.BrandItem = model.toBrandItem()

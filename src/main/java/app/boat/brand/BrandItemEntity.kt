/*
 * A brand with an optional id, an optional name and an optional list of its boat models.
 */
package app.boat.brand

data class BrandItemEntity(
    val id: Int?,
    val name: String?,
    val models: List<BoatModelEntity>?
)

/*
 * Holds one boat model: an optional numeric id and a required name.
 */
package app.boat.brand

data class BoatModelEntity(
    val id: Int?,
    val name: String
)

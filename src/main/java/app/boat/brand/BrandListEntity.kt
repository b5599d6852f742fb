/*
 * A mutable brand entry with an id and a name, both defaulting to null.
 */
package app.boat.brand

data class BrandListEntity(
    var id: Int? = null,
    var name: String? = null
)

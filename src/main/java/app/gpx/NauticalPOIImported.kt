/*
 * Plain holder for one imported point before it is mapped to storage.
 */
package app.gpx

data class NauticalPOIImported(
    val name : String,
    val uuid : String,
    val lat : Double,
    val lon : Double,
    val color : Int,
    val timestamp : Long,
)

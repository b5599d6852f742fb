package app.location

/** A point given by latitude and longitude in degrees. */
interface Coordinate {
    val latitude: Double
    val longitude: Double
}

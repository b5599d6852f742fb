/*
 * Holds a route list entry; only id can be reassigned.
 */
package routelist

data class RouteListItemUI(
    var id: String,
    val name: String,
    val timestamp: Long,
)

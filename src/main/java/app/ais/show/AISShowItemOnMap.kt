/*
 * Wraps a compact AIS record as a request to show it on the map.
 */
package app.ais.show

import com.core.nautical.ais.model.aisplus.AISModelCompact

data class AISShowItemOnMap(val data: AISModelCompact)

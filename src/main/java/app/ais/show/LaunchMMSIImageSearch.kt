/*
 * Carries an MMSI number as a request to start an image search.
 */
package app.ais.show

data class LaunchMMSIImageSearch(val mmsi: Int)

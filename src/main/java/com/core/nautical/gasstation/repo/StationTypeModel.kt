/*
 * Defines the station fuel types, each with a name string and a sort position from 0 to 2.
 */
package com.core.nautical.gasstation.repo

enum class StationTypeModel(val type: String, val order: Int) {
    DIESEL("DIESEL", 0),
    GASOLINE("GASOLINE",1),
    ELECTRICITY("ELECTRICITY",2)
}

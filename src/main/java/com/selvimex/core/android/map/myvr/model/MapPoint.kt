package com.selvimex.core.android.map.myvr.model

/** A point that the map shows: id, map id, position and selection state. */
interface MapPoint {
    fun getIdForMap(): Int
    fun getLatitude(): Double
    fun getLongitude(): Double
    fun getId(): String
    fun getState(): Int
}

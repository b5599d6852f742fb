/*
 * Pairs a list of AIS vessel records with a list of AISPlusEntity records.
 */
package com.core.nautical.ais.model.aisplus

data class AISItemEntity(
    val ais: List<AISEntity>,
    val aisPlus: List<AISPlusEntity>
)

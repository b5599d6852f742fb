package com.core.nautical.ais.model.aisplus

/**
 * Wrapper class to hold both the AIS ships and the AISPlus ships
 */
data class AISItemModel(
    val ais: List<AISModel>,
    val aisPlus: List<AISModel>
)

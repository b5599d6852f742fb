/*
 * Tells which feed an AIS model's data came from.
 */
package com.core.nautical.ais.model.aisplus

enum class AISSource {
    AIS,
    AISPLUS,
}

package com.core.nautical.deeplinking.usecase

import ji.b_2

/**
 * Applies nothing, and any Android parameters stay at the builder's defaults.
 */
internal object AndroidConfig : (b_2.a_2) -> Unit {
    override fun invoke(androidParameters: b_2.a_2) {
        // Android configuration if needed
    }
}

/*
 * Precomputes ln 2 and powers of the unit in the last place of 1.0 (2^-52): its square root,
 * fourth root and their reciprocals.
 */
package app.math

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

/**
 * Precomputed floating-point constants used by the math helpers.
 */
internal object DoubleConstants {

    @JvmField
    val LN_2 = ln(2.0)
    @JvmField
    val ULP_ONE = 1.0.ulp
    @JvmField
    val SQRT_ULP = sqrt(
        ULP_ONE
    )
    @JvmField
    val FOURTH_ROOT_ULP = sqrt(
        SQRT_ULP
    )
    @JvmField
    val INV_SQRT_ULP = 1.0 / SQRT_ULP
    @JvmField
    val INV_FOURTH_ROOT_ULP = 1.0 / FOURTH_ROOT_ULP

}

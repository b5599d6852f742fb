package app.math

/** Returns the sign of [value]: -1 if it is negative, 1 if it is positive, 0 otherwise. */
fun signum(value: Int) = MathUtils.signum(value)

/** Returns log2 - the logarithm of the specified [value] with base 2. */
fun log2(value: Double) = MathUtils.log2(value)

/** Rounds a [Double] value to the nearest integer. */
@JvmName("roundDoubleToInt")
fun Double.roundToInt() = MathUtils.roundToInt(this)

fun roundToInt(value: Double) = MathUtils.roundToInt(value)

/** Rounds a [Float] value to the nearest integer. */
@JvmName("roundFloatToInt")
fun Float.roundToInt() = MathUtils.roundFloatToInt(this)

/** Rounds a [Double] value to the nearest integer. */
@JvmName("roundDoubleToLong")
fun Double.roundToLong() = MathUtils.roundToLong(this)

/** Rounds a [Float] value to the nearest integer. */
@JvmName("roundFloatToLong")
fun Float.roundToLong() = MathUtils.roundFloatToLong(this)

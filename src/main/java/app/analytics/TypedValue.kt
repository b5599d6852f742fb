/*
 * Tags an attribute value with one of six types; because the class is sealed, an exhaustive when
 * over it must handle every case.
 */
package app.analytics

import java.util.Date

sealed class TypedValue {
    data class StringType(val value: String) : TypedValue()
    data class LongType(val value: Long) : TypedValue()
    data class DateType(val value: Date) : TypedValue()
    data class FloatType(val value: Float) : TypedValue()
    data class DoubleType(val value: Double) : TypedValue()
    data class BooleanType(val value: Boolean) : TypedValue()
}

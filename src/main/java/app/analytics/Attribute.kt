/*
 * Pairs an analytics attribute name with its value, wrapped as a TypedValue.
 */
package app.analytics

abstract class Attribute(val name: String, val typedValue: TypedValue) : Attributable

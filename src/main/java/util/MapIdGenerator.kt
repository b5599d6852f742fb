@file:JvmName("MapIdGenerator")

package util

/** The map's int id for a point with this string id; equal ids give equal map ids. */
fun String.toMapId(): Int = hashCode()

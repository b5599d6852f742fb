/*
 * Parses a raw JSON resource into the given class with Gson; use closes the reader even when
 * parsing throws.
 */
package app.util

import com.core.nautical.NauticalCoreApplication
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader

fun <T> Gson.parseRawResource(resourceId: Int, type: Class<T>): T {
    val rawRes = NauticalCoreApplication.instance.resources.openRawResource(resourceId)
    val reader = BufferedReader(InputStreamReader(rawRes))

    return reader.use { fromJson(it, type) }
}

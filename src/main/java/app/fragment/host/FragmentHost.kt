/*
 * Casts a Context to StateHost for a fragment, throwing IllegalStateException naming the
 * fragment's class when the context is not one.
 */
package app.fragment.host

import android.content.Context

fun Context.requireHost(className: String): StateHost {
    return this as? StateHost
            ?: throw IllegalStateException("Fragment $className should be used with ${StateHost::class.java}")
}
@JvmName("requireHostOf")
fun requireHost(context: Context, className: String) = context.requireHost(className)

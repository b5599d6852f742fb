/*
 * Casts a Context to LoginActivityContract, or throws IllegalStateException naming the calling
 * class. The top-level twin with its own JvmName gives Java callers the same check.
 */
package com.core.nautical.activity

import android.content.Context

fun Context.requireLoginActivity(className: String): LoginActivityContract {
    return this as? LoginActivityContract
        ?: throw IllegalStateException(
            "Fragment $className should be used with ${LoginActivityContract::class.java}"
        )
}

@JvmName("requireLoginActivityOf")
fun requireLoginActivity(context: Context, className: String) = context.requireLoginActivity(className)

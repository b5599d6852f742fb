/*
 * A one-method interface that Kotlin callers can pass as a lambda.
 */
package com.core.nautical.overlay

fun interface BindingFinishedListener {
    fun onBindingFinished()
}

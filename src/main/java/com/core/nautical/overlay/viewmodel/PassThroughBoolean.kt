/*
 * Identity mapper on booleans that returns its argument unchanged; being private, it is visible
 * only inside this file.
 */
package com.core.nautical.overlay.viewmodel

private object PassThroughBoolean : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}

/*
 * Function object that returns the logical negation of its Boolean argument.
 */
package com.core.nautical.overlay.viewmodel

internal object ProBadgeNegation : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = !p1
}

/*
 * Runs the given suspending block once, directly in the receiver scope.
 */
package com.core.nautical.map.fragment

import kotlinx.coroutines.CoroutineScope

@SuppressWarnings("Detekt.MatchingDeclarationName")
private suspend fun CoroutineScope.collectOnViewsLifecycle(block: suspend CoroutineScope.() -> Unit) {
    block()
}

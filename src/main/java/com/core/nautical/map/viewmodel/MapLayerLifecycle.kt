/*
 * Map layer lifecycle hooks; each is a no-op unless overridden.
 */
package com.core.nautical.map.viewmodel

interface MapLayerLifecycle {
    fun onStart() {}
    fun onStop() {}

    fun onDispose() {}
}

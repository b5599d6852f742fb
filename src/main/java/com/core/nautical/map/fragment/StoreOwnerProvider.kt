/*
 * Returns the wrapped function's result, evaluated on each call, as a ViewModelStoreOwner.
 */
package com.core.nautical.map.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class StoreOwnerProvider(
    private val function: () -> Any?
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = function() as ViewModelStoreOwner
}

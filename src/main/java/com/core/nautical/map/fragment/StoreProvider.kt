/*
 * Yields the owner's ViewModelStore, resolving the lazy owner only when first invoked.
 */
package com.core.nautical.map.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}

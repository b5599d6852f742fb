/*
 * Supplies ViewModel CreationExtras, preferring the optional provider's result and falling back to
 * the owner's defaults.
 */
package com.core.nautical.map.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProvider: (() -> Any?)?,
    private val lazyOwner: Lazy<*>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return if (extrasProvider != null) {
      (extrasProvider() as CreationExtras?) ?: run()
    } else run()
  }

  /**
   * Resolves the lazy owner here, and returns CreationExtras.Empty when it has no default factory.
   */
  fun run(): CreationExtras {
    val owner = lazyOwner.value
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}

/*
 * Wraps a fragment in a lambda that always returns that same instance.
 */
package com.core.nautical.map.fragment

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}

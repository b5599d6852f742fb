/*
 * Hands ViewModelProvider one Dagger-built view model: create ignores modelClass and returns what
 * the lazy provider yields, cast unchecked.
 */
package com.core.nautical.mvp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy as Provider

class ViewModelFactory<T: ViewModel>(private val viewModel: Provider<T>):
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T
}

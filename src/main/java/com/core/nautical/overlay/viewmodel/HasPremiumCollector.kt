/*
 * Forwards each emitted premium flag into the view model's hasPremium holder through setValue.
 */
package com.core.nautical.overlay.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class HasPremiumCollector(
    private val viewModel: ActiveTrackDetailsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.hasPremium.setValue(value)
    }
}

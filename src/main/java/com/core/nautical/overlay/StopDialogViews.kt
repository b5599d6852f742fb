/*
 * Fills the stop dialog from a ShowStopDialog event. Up to three option rows are filled in order
 * from availableOptions, and each row forwards its option to onClick. The cancel view calls
 * onCancel.
 */
package com.core.nautical.overlay

import app.ui.binding.StopDialogBinding
import app.util.setVisible
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel

fun StopDialogBinding.setupWith(
    event: ActiveTrackDetailsViewModel.ActiveTrackEvent.ShowStopDialog,
    onClick: (ActiveTrackDetailsViewModel.StopDialogOption) -> Unit,
    onCancel: () -> Unit,
) {
    val optionViews = listOf(
        tvOption1 to optionOne,
        tvOption2 to optionTwo,
        tvOption3 to optionThree,
    )

    // Rows past the end of availableOptions are hidden, and any options beyond the third get no
    // row.
    optionViews.forEachIndexed { index, (textView, layout) ->
        event.availableOptions.getOrNull(index)?.let { option ->
            textView.setText(option.textRes)
            layout.setVisible(true)
            textView.setOnClickListener { onClick(option) }
        } ?: run {
            layout.setVisible(false)
        }
    }

    tvCancel.setOnClickListener { onCancel() }
}

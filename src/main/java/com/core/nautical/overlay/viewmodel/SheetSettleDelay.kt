/*
 * Returns a 300 ms delay only when processing is explicitly false; true or null give zero.
 */
package com.core.nautical.overlay.viewmodel

internal object SheetSettleDelay : (Boolean?) -> Long {
    override fun invoke(isProcessing: Boolean?): Long =
        if (isProcessing == false) 300L else 0L
}

/*
 * Presents a flow of Result-wrapped bitmaps as a flow of nullable bitmaps.
 */
package com.core.nautical.offlinemap.mapbox

import android.graphics.Bitmap
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ImageBitmapFlow(private val source: Flow<Result<Bitmap>>) :
    Flow<Bitmap?> {

    override suspend fun collect(collector: FlowCollector<Bitmap?>) {
        // The source is collected only when this flow is, and every value passes through
        // ImageBitmapCollector.
        source.collect(ImageBitmapCollector(collector))
    }
}

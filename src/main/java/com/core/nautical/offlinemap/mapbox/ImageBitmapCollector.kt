/*
 * Adapts a collector of nullable bitmaps so it can receive Result-wrapped bitmaps.
 */
package com.core.nautical.offlinemap.mapbox

import android.graphics.Bitmap
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class ImageBitmapCollector(private val collector: FlowCollector<Bitmap?>) :
    FlowCollector<Result<Bitmap>> {

    /**
     * Each Result is unwrapped with getOrNull before forwarding, so downstream sees only a Bitmap
     * or null.
     */
    override suspend fun emit(value: Result<Bitmap>) = collector.emit(value.getOrNull())
}

/*
 * Sealed Parcelable type for harbour gallery entries: either an image or a video, each carrying
 * url, scaledURL and an optional text.
 */
package com.core.nautical.harbours

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HarborImageItem: Parcelable {
  @Parcelize
  data class ImageItem(val url: String, val scaledURL: String, val text: String?) : HarborImageItem()
  @Parcelize
  data class VideoItem(val url: String, val scaledURL: String, val text: String?) : HarborImageItem()
}

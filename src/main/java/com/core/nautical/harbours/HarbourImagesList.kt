/*
 * Parcelable wrapper carrying an ordered list of harbour image and video items.
 */
package com.core.nautical.harbours

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HarbourImagesList(
  val images: List<HarborImageItem>
) : Parcelable

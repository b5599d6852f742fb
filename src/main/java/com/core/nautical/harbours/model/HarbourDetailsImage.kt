/*
 * Image URL and caption pair that can be passed as a Parcelable.
 */
package com.core.nautical.harbours.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HarbourDetailsImage(val imageUrl: String,
                          val text: String ): Parcelable

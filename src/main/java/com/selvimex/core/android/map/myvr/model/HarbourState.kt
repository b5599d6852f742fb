/*
 * Harbour kinds, each paired with the drawable resource id used as its icon.
 */
package com.selvimex.core.android.map.myvr.model

import app.res.DrawableIds

enum class HarbourState(val iconResource: Int) {
    DEFAULT(DrawableIds.ic_harbor),
    NATURAL(DrawableIds.ic_harbor_natural)
}

/*
 * Maps the dark-theme flag to a text color id: white when dark, brand black otherwise.
 */
package com.core.nautical.overlay.viewmodel

import app.res.ColorRes

internal object PrimaryTextColor : (Boolean) -> Int {
    override fun invoke(isDark: Boolean): Int =
        if (isDark) ColorRes.skippo_system_white else ColorRes.skippo_brand_black
}

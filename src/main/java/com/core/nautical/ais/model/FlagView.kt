/*
 * Shows a country's emoji flag as text, with an optional space on either side. The code and
 * padding come from XML attributes or from code. Every setter calls refresh, so the text follows
 * the latest values.
 */
package com.core.nautical.ais.model

import android.content.Context
import android.util.AttributeSet
import app.res.StyleableRes
import com.google.android.material.textview.MaterialTextView

class FlagView: MaterialTextView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each assignment here triggers refresh, and recycle releases the TypedArray after all
        // reads.
        context.obtainStyledAttributes(attrs, StyleableRes.FlagView).apply {
            countryCode = getString(StyleableRes.FlagView_countryCode)
            hasLeftPadding = getBoolean(StyleableRes.FlagView_hasLeftPadding, false)
            hasRightPadding = getBoolean(StyleableRes.FlagView_hasRightPadding, false)
            recycle()
        }
    }

    var countryCode: String? = null
        set(value) {
            field = value
            refresh()
        }

    /**
     * The JvmName keeps this method from clashing with the property's generated setCountryCode
     * setter on the JVM.
     */
    @JvmName("applyCountryCode")
    fun setCountryCode(code: String?) {
        countryCode = code
    }

    private var hasLeftPadding: Boolean = false
        set(value) {
            field = value
            refresh()
        }

    private var hasRightPadding: Boolean = false
        set(value) {
            field = value
            refresh()
        }

    private fun refresh() {
        val flag = Country.getFlagUnicodeString(countryCode)
        // An empty flag gets no padding, so an invalid or null code clears the text.
        text = if (flag.isEmpty()) flag else {
            (if (hasLeftPadding) " " else "")
                .plus(flag)
                .plus(if (hasRightPadding) " " else "")
        }
    }

}

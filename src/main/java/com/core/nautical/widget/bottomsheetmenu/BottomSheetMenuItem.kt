/*
 * Builds one menu row from its XML attributes, setting the text and, when given, the icon once
 * during construction.
 */
package com.core.nautical.widget.bottomsheetmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.BottomSheetItemBinding
import app.res.StyleableRes

class BottomSheetMenuItem
@JvmOverloads
constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attributes,
    defStyleAttr,
) {
    private var binding = BottomSheetItemBinding
        .inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    init {
        applyAttributes()
    }

    private fun applyAttributes() {
        context
            .obtainStyledAttributes(attributes, StyleableRes.BottomSheetMenuItem)
            .apply {
                binding.textView.text = getString(StyleableRes.BottomSheetMenuItem_text)
                // -1 marks a missing icon attribute, and in that case the image is left untouched.
                getResourceId(StyleableRes.BottomSheetMenuItem_icon, -1)
                    .takeIf { it != -1 }
                    ?.run {
                        binding.icon.setImageResource(this)
                    }
                // The styled attributes must be recycled once read; nothing reads them after this
                // call.
                recycle()
            }
    }
}

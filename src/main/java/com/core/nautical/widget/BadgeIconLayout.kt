/*
 * Inflates a badge made of an image and a text view into this RelativeLayout and fills both from
 * XML attributes during construction. The child views are looked up once in init and kept public
 * so callers can change them later. setActive changes only the alpha of the whole layout.
 */
package com.core.nautical.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StyleableRes
import com.google.android.material.imageview.ShapeableImageView

class BadgeIconLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var container: View
    var image: ShapeableImageView
    var text: TextView

    init {
        container = inflate(context, LayoutRes.component_badge_icon, this)
        image = container.findViewById(ResourceIds.badge_icon)
        text = container.findViewById(ResourceIds.badge_text)
        // This must run after both views are found, because it writes into image and text.
        applyAttributes()
    }

    private fun applyAttributes() {
        context.obtainStyledAttributes(attrs, StyleableRes.BadgeIconLayout).apply {
            // An absent image attribute gives resource id 0, which is still passed to
            // setImageResource. An absent text attribute leaves the inflated text unchanged.
            image.setImageResource(
                getResourceId(
                    StyleableRes.BadgeIconLayout_badge_icon_image, 0
                )
            )
            getString(StyleableRes.BadgeIconLayout_badge_icon_text)?.let {
                text.text = it
            }
            // This returns the TypedArray to the system, so it must not be read after this call.
            recycle()
        }
    }

    // Inactive badges are shown half transparent.
    fun setActive(active: Boolean) {
        this.alpha = if (active) 1.0f else 0.5f
    }

}

/*
 * Builds a popup by inflating a layout into this ConstraintLayout and exposing its content text
 * and close button; the content text can be preset from a custom XML attribute.
 */
package com.core.nautical.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StyleableRes

class RoutePopupLayout @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    var routePopupLayout: View
    var content: TextView
    var closeBtn: ImageView

    private fun applyContentAttr() {
        context.obtainStyledAttributes(attrs, StyleableRes.RoutePopupLayout)?.apply {
            getString(StyleableRes.RoutePopupLayout_route_popup_content)?.also { content.text = it }
            recycle()
        }
    }

    init {
        // With this as root the inflated views are attached here and the call returns this layout,
        // so routePopupLayout is the popup itself.
        routePopupLayout = inflate(context, LayoutRes.route_popup_layout, this)
        content = routePopupLayout.findViewById(ResourceIds.content) as TextView
        closeBtn = routePopupLayout.findViewById<View?>(ResourceIds.close_btn) as ImageView
        // Runs last because it writes into content, which must already be assigned.
        applyContentAttr()
    }
}

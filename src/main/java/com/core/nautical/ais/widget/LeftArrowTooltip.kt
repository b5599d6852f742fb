/*
 * Builds the outline of a tooltip whose pointer sits on the left edge. It overrides computePaths
 * from SmallToolTip to fill bounds, bodyPath and shadowPath for a given view size.
 */
package com.core.nautical.ais.widget

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet

class LeftArrowTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SmallToolTip(context, attrs, defStyleAttr) {

    override fun computePaths(w: Int, h: Int) {

        // r is where the box's left edge starts: the arrow's length plus half the border. For
        // example, arrowHeight 10 and borderWidth 4 give r = 12.
        val r = arrowHeight + (borderWidth / 2)
        val b = borderWidth

        // Insetting by half the border keeps the stroke inside the view. The bottom is raised by
        // shadowWidth to leave room for the shadow line.
        bounds = Rect(r, b / 2, w - b / 2, h - b / 2 - shadowWidth)

        // tip and tipB are the arrow's base on the box edge, arrowWidth apart and centred
        // vertically. l is the point, half a border in from the left.
        val tip = Point(r, h / 2 - arrowWidth / 2)
        val tipB = Point(r, h / 2 + arrowWidth / 2)
        val l = Point(b / 2, h / 2)

        // LEFT
        bodyPath.reset()
        // The outline runs from the top-right to the top-left, down to the arrow base, out to the
        // point, back in, and then round the remaining corners.
        bodyPath.moveTo(bounds.right.toFloat(), bounds.top.toFloat())
        bodyPath.lineTo(bounds.left.toFloat(), bounds.top.toFloat())
        bodyPath.lineTo(tip.x.toFloat(), tip.y.toFloat())
        bodyPath.lineTo(l.x.toFloat(), l.y.toFloat())
        bodyPath.lineTo(tipB.x.toFloat(), tipB.y.toFloat())
        bodyPath.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
        bodyPath.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
        bodyPath.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
        bodyPath.close()

        // shadow
        val bottomShadow = bounds.bottom + (shadowWidth + borderWidth) / 2
        // The shadow is a flat, zero-area line just under the box, so it only shows when stroked.
        shadowPath.reset()
        shadowPath.moveTo((shadowWidth / 2).toFloat(), bottomShadow.toFloat())
        shadowPath.lineTo((bounds.right - shadowWidth / 2).toFloat(), bottomShadow.toFloat())
        shadowPath.lineTo((shadowWidth / 2).toFloat(), bottomShadow.toFloat())
        shadowPath.close()
    }
}

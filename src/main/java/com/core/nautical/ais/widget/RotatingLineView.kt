/*
 * Draws one straight line from a start point at a set angle and fixed length, as a vessel's course
 * indicator. Calling setRotationAngle stores the angle and triggers a redraw that recomputes the
 * end point.
 */
package com.core.nautical.ais.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.Dimens

class RotatingLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    /**
     * These stay null until assigned. While any of them is null, onDraw draws nothing.
     */
    private var startX: Float? = null
    private var startY: Float? = null
    private var angle: Float? = null
    private var lineLength =
        context.resources.getDimensionPixelSize(Dimens.ais_vessel_course_line_length).toFloat()
    private var isActive: Boolean = true

    init {
        paint.color = ContextCompat.getColor(context, ColorRes.skippo_system_black)
        paint.strokeWidth =
            context.resources.getDimensionPixelSize(Dimens.ais_vessel_course_line_width).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sx = startX
        val sy = startY
        val a = angle
        // The fields are copied to locals so the null checks smart-cast. A line is drawn only when
        // all three values are set and isActive is true.
        if (sx != null && sy != null && a != null && isActive) {
            // The angle is in degrees from the +x axis. Because screen y grows downward, positive
            // angles turn clockwise. For example, angle 90 and length 40 end at (sx, sy + 40),
            // straight down.
            val endX = (sx + lineLength * Math.cos(Math.toRadians(a.toDouble()))).toFloat()
            val endY = (sy + lineLength * Math.sin(Math.toRadians(a.toDouble()))).toFloat()
            canvas.drawLine(sx, sy, endX, endY, paint)
        }
    }

    /**
     * Set rotation angle of line
     * @param degrees rotation angle in degrees
     */
    fun setRotationAngle(degrees: Float) {
        this.angle = degrees
        // invalidate() only schedules the redraw; the end point is computed in onDraw.
        invalidate()
    }

}

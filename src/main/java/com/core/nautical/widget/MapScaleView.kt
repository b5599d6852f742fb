/*
 * Draws a map scale bar from a meters-per-pixel value: a "0" label at the left, a distance label
 * at the bar's right end, and a filled bar split into contrasting segments. setScaleLater or
 * setMetersPerPixel posts setScale. setScale rounds the distance to nautical miles or meters,
 * stores label, segmentCount and barWidth, and invalidates. onDraw then builds rectangles and
 * label positions from those fields and paints them black, or white when inverted. With auto-hide
 * on, the scale value also fades the view in and out through a delayed Handler message.
 */
package com.core.nautical.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.pow
import kotlin.sequences.Sequence
import app.res.Dimens
import app.res.StyleableRes

class MapScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val defaultWidth: Int
    private var useNauticalMiles = true
    private val whiteText = TextPaint()
    private val blackText = TextPaint()
    private val blackStroke = Paint()
    private val whiteStroke = Paint()
    private val blackFill = Paint()
    private val whiteFill = Paint()
    private var metersPerPixel = 0.0
    private var segmentCount = 1

    /**
     * Bar length in pixels for the rounded distance; 0 makes onDraw draw nothing.
     */
    private var barWidth = 0.0
    private var valueLabelPos = PointF()
    private var barRect = RectF()
    private var fullBarRect = RectF()

    // true if the bar is drawn as a single segment, without the inner segment rect
    private var singleSegment = false
    private var label = ""
    /**
     * Holds the four padding amounts, not a rectangle in view coordinates: right and bottom are
     * paddingRight and paddingBottom, which barAvailableWidth subtracts from the measured width.
     */
    private var contentRect = RectF()
    private var autoHideEnabled = false
    private var barHeight = 0

    // true if we should invert white/black colors
    private var inverted = false
    private var textSize = 0f
    private var strokeWidth = 0f
    private var textHeight = 0f
    private var topMargin = 0

    /**
     * Covers only the second segment; it is painted in the opposite colour to set it apart from
     * the rest of the bar.
     */
    private var segmentRect = RectF()
    private var zeroLabelPos = PointF()
    private var contentHeight = 0f

    // fade duration used when automatic hiding shows or hides the view
    private var autoHideAnimMs = 300L

    private var scaleBarWidth = 0
    private var textWidth = 0f

    /**
     * Drops any pending hide message before queueing a new one, so each call restarts the
     * autoHideDelayMs countdown instead of stacking hides.
     */
    private fun scheduleHide() = delayedHideHandler.run {
        removeCallbacksAndMessages(null).also {
            sendEmptyMessageDelayed(0, autoHideDelayMs)
        }
    }

    private fun showAndScheduleHide() {
        // Fades in only when fully hidden, so repeated scale updates while visible do not restart
        // the animation.
        if (alpha == 0f) animateAlpha(false, autoHideAnimMs)
        scheduleHide()
    }

    /**
     * Both branches set label, segmentCount and barWidth; the label width is measured afterwards
     * because layoutLabels uses it to right-align the label with the bar end.
     */
    private fun updateLabel() {
        if (useNauticalMiles) {
            computeNauticalScale()
        } else {
            computeMetricScale()
        }
        textWidth = blackText.measureText(label)
        invalidate()
    }

    /**
     * Rounds the distance across the available width down to a listed step. Example:
     * metersPerPixel 2.0 over 300 px gives 600 m, three digits, so scaleToMeters is 10; 600 / 10 =
     * 60 is in tenSteps, giving "600m", 3 segments and barWidth 300 px. Under 10 m evenSteps is
     * used, and a value below 2 finds no step, leaving barWidth 0.
     */
    private fun computeMetricScale() =
        countDigits((metersPerPixel * barAvailableWidth()).toInt()).let {
            val meters = metersPerPixel * barAvailableWidth()
            val scaleToMeters = 10.0.pow((if (it > 2) (it - 2) else 0).toDouble()).toInt()
            val tempScaleBarWidth = nearestStep(meters.toInt() / scaleToMeters, if (meters < 10) ScaleSteps.getEvenSteps else ScaleSteps.getTenSteps)

            this.segmentCount = pickSegmentCount(tempScaleBarWidth)
            this.label = formatMeters(tempScaleBarWidth * scaleToMeters)
            this.barWidth = if (meters > 0f) ((tempScaleBarWidth.toDouble() * scaleToMeters) / meters) * barAvailableWidth() else 0.0
        }

    /**
     * Same rounding on nautical miles, in tenths below one mile. Example: 0.5 nm becomes 5 tenths,
     * nearestStep picks 4, so the label is "0.4nm" with 2 segments and a bar 0.8 of the width. At
     * 37 nm the scale is 10, 37 / 10 truncates to 3, giving "30nm", 3 segments and a bar 30/37 of
     * the width.
     */
    private fun computeNauticalScale() {
        val nauticalMiles = metersPerPixel * barAvailableWidth() / 1852.0 // meters per nautical mile as used here
        if (nauticalMiles < 0.2) { // too short for nautical miles, fall back to metric
            computeMetricScale()
        } else {
            var scaleBarNm = nauticalMiles
            // below one mile, work in tenths of a mile
            var anyValueLessThanOne = nauticalMiles < 1
            if (nauticalMiles < 1) scaleBarNm *= 10.0
            val decimal = scaleBarNm.toInt()
            val decimalScale = countDigits(decimal)
            val scaleToNauticalMiles = 10.0.pow((if (decimalScale > 1) (decimalScale - 1) else 0).toDouble()).toInt()
            val tempScaleBarWidth = nearestStep((decimal / scaleToNauticalMiles), ScaleSteps.getUnitSteps)
            val tempValue = if (anyValueLessThanOne) tempScaleBarWidth / 10.0 else tempScaleBarWidth.toDouble()

            this.segmentCount = pickSegmentCount(tempScaleBarWidth)
            this.label = formatNauticalMiles(tempValue * scaleToNauticalMiles)
            this.barWidth = if (nauticalMiles > 0f) ((tempValue * scaleToNauticalMiles) / nauticalMiles) * barAvailableWidth() else 0.0
        }
    }

    private fun formatNauticalMiles(v: Double) = (if (v >= 1) v.toInt() else v).toString() + "nm"

    /**
     * Integer division switches to kilometers from 1000 m up, so 2000 gives "2km" and 600 gives
     * "600m".
     */
    private fun formatMeters(v: Int) = (v / 1000).let {
        if (it >= 1) it.toString() + "km" else "${v}m"
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        // Attributes not set in XML read as UNSET and become null, so the resource defaults loaded
        // in init stay in place.
        context.obtainStyledAttributes(attrs, StyleableRes.MapScaleView, 0, 0).let { a ->
            barHeight = a.readDimensionAttr(StyleableRes.MapScaleView_scale_bar_height) ?: barHeight
            topMargin = a.readDimensionAttr(StyleableRes.MapScaleView_scale_text_bottom_margin) ?: topMargin
            textSize = a.readDimensionAttr(StyleableRes.MapScaleView_scale_text_size)?.let { it.toFloat() } ?: textSize
            strokeWidth = a.readDimensionAttr(StyleableRes.MapScaleView_stroke_width)?.let { it.toFloat() } ?: strokeWidth
            useNauticalMiles = a.getBoolean(StyleableRes.MapScaleView_scale_display_nautical_miles, useNauticalMiles)
            autoHideEnabled = a.getBoolean(StyleableRes.MapScaleView_scale_auto_hide_enabled, false)
            autoHideDelayMs = a.readIntAttr(StyleableRes.MapScaleView_scale_auto_hide_delay_ms)?.let { it.toLong() } ?: autoHideDelayMs
            autoHideAnimMs = a.readIntAttr(StyleableRes.MapScaleView_scale_auto_hide_anim_time_ms)?.let { it.toLong() } ?: autoHideAnimMs

            a.recycle()
        }
    }

    private var autoHideDelayMs: Long = 3000
    /**
     * Created on first use; any message it receives fades the view out, whatever its content.
     */
    private val delayedHideHandler: Handler by lazy {
        object : Handler() {
            override fun handleMessage(msg: Message) {
                animateAlpha(true, autoHideAnimMs)
            }
        }
    }

    /**
     * contentHeight sums top padding, the text line height (ascent plus descent), topMargin,
     * barHeight and bottom padding. It runs only from init here, so it uses the text size and
     * padding known then.
     */
    private fun computeLayout() {
        contentRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingRight.toFloat(),
            paddingBottom.toFloat())

        val textTop = -blackText.ascent()
        val textBottom = blackText.descent()

        this.textHeight = textTop + textBottom

        this.contentHeight = contentRect.top + textHeight + topMargin + barHeight + contentRect.bottom
    }

    private fun initPaints() {
        blackText.apply {
            textSize = this@MapScaleView.textSize
            color = Color.BLACK
        }

        whiteText.apply {
            textSize = this@MapScaleView.textSize
            color = Color.WHITE
        }

        blackFill.apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }

        whiteFill.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        blackStroke.apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = this@MapScaleView.strokeWidth
        }

        whiteStroke.apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = this@MapScaleView.strokeWidth
        }
    }

    /**
     * Keeps an exact height; otherwise asks for contentHeight, capped by the spec size under
     * AT_MOST.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specHeight = MeasureSpec.getSize(measureSpec)

        if (specMode != MeasureSpec.EXACTLY) {
            val wantedHeight = contentHeight.toInt()
            specHeight = when (specMode) {
                MeasureSpec.AT_MOST -> min(wantedHeight, specHeight)
                else -> wantedHeight
            }
        }

        return specHeight
    }

    /**
     * Keeps an exact width; otherwise reuses the current width once laid out, or defaultWidth
     * before that, capped under AT_MOST.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specWidth = MeasureSpec.getSize(measureSpec)

        if (specMode != MeasureSpec.EXACTLY) {
            val limitWidth = if (width > 0) width else defaultWidth
            specWidth = when (specMode) {
                MeasureSpec.AT_MOST -> min(limitWidth, specWidth)
                else -> limitWidth
            }
        }
        return specWidth
    }

    /**
     * Multiples of 3 get three segments, other even values two, the rest one: 6 gives 3, 4 gives
     * 2, 1 gives 1.
     */
    private fun pickSegmentCount(scaleBarWidth: Int) = if (scaleBarWidth % 3 == 0) 3 else if (scaleBarWidth % 2 == 0) 2 else 1

    /**
     * Counts decimal digits by repeated division by 10; 600 gives 3, and 0 or any negative value
     * gives 0.
     */
    private fun countDigits(decimal: Int) =
        arrayListOf<Int>().let { arr ->
            var left: Int = decimal
            while (left >= 1) {
                left /= 10
                arr.add(1)
            }

            arr.size
        }

    /**
     * With auto-hide on, scales above MAX_ALLOWED_SCALE fade out over a fixed 300 ms, scales below
     * MIN_DESIRED_SCALE show the view and restart the hide timer, and values between leave
     * visibility as it is.
     */
    private fun setScale(metersPerPixel: Double) {
        this.metersPerPixel = metersPerPixel
        updateLabel()
        if (autoHideEnabled) {
            if (metersPerPixel > MAX_ALLOWED_SCALE) {
                animateAlpha(true, 300)
            } else if (metersPerPixel < MIN_DESIRED_SCALE) {
                showAndScheduleHide()
            }
        }
    }

    private fun Int.nullIfUnset(): Int? =
        when (this) {
            UNSET -> null
            else -> this
        }

    /**
     * Map a missing attribute to null via the UNSET sentinel, so callers can fall back with ?:.
     */
    private fun TypedArray.readDimensionAttr(attr: Int) = getDimensionPixelSize(attr, UNSET).nullIfUnset()
    private fun TypedArray.readIntAttr(attr: Int) = getInt(attr, UNSET).nullIfUnset()
    /**
     * Before the first measure pass measuredWidth is 0, so with a positive metersPerPixel barWidth
     * comes out 0.
     */
    private fun barAvailableWidth() = measuredWidth - contentRect.left - contentRect.right

    private fun updateGeometry() {
        scaleBarWidth = barWidth.toInt()

        layoutLabels()
        layoutBar()
    }

    // Places the bar below the labels; with more than one segment the inner rect covers the second segment.
    private fun layoutBar() =
            contentRect.let { r ->
                val verticalStart = r.top + textHeight + topMargin
                val verticalEnd = barHeight + verticalStart
                fullBarRect.set(r.left, verticalStart, r.left + scaleBarWidth, verticalEnd)
                singleSegment = segmentCount == 1
                // For 3 segments only the middle one gets segmentRect, so the outer two share the
                // bar colour; the segment width uses the unrounded barWidth.
                if (segmentCount > 1) {
                    (barWidth / segmentCount).toInt().run {
                        segmentRect.set(r.left + this, verticalStart, r.left + 2 * this, verticalEnd)
                    }
                }
                barRect.set(
                        r.left,
                        verticalStart,
                        r.left + scaleBarWidth,
                        verticalEnd)
            }

    private fun layoutLabels() {
        zeroLabelPos.set(contentRect.left, contentRect.top + textHeight)
        // Right-aligns the value label with the bar end; both labels share a baseline one text
        // height below the top padding.
        valueLabelPos.set(contentRect.left + scaleBarWidth - textWidth, contentRect.top + textHeight)
    }

    // largest step that does not exceed the given value, or 0 if there is none
    private fun nearestStep(scaleBarWidth: Int, steps: Sequence<Int>): Int {
        var smallestDelta = Int.MAX_VALUE
        var nearestStep = 0
        steps.filter { it <= scaleBarWidth }.forEach {
            val delta = scaleBarWidth - it
            if (delta < smallestDelta) {
                smallestDelta = delta
                nearestStep = it
            }
        }

        return nearestStep
    }

    /**
     * Defers setScale through View.post, so it runs later on the UI thread rather than inside this
     * call.
     */
    fun setScaleLater(metersPerPixel: Double) {
        post { setScale(metersPerPixel) }
    }

    fun setInverted(inverted: Boolean) {
        this.inverted = inverted
        invalidate()
    }

    fun setInvertedColors(inverted: Boolean) = setInverted(inverted)

    fun setMetersPerPixel(metersPerPixel: Double) = setScaleLater(metersPerPixel)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (barWidth == 0.0) {
            return
        }

        // Geometry is rebuilt on each draw because barWidth and textWidth change with every scale
        // update.
        updateGeometry()

        // Inverted mode swaps the black and white paints; fill goes first, then the contrasting
        // segment, then the outline over both.
        if (inverted) {
            canvas.drawRect(fullBarRect, whiteFill)
            if (!singleSegment) {
                canvas.drawRect(segmentRect, blackFill)
            }
            canvas.drawRect(barRect, whiteStroke)

            canvas.drawText("0", zeroLabelPos.x, zeroLabelPos.y, whiteText)
            canvas.drawText(label, valueLabelPos.x, valueLabelPos.y, whiteText)
        } else {
            canvas.drawRect(fullBarRect, blackFill)
            if (!singleSegment) {
                canvas.drawRect(segmentRect, whiteFill)
            }
            canvas.drawRect(barRect, blackStroke)

            canvas.drawText("0", zeroLabelPos.x, zeroLabelPos.y, blackText)
            canvas.drawText(label, valueLabelPos.x, valueLabelPos.y, blackText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    fun setDisplayAsKilometers(kilometers: Boolean) {
        this.useNauticalMiles = !kilometers
        updateLabel()
    }

    private fun animateAlpha(hideUnhide: Boolean, durationMs: Long) = animate()
            .alpha(if (hideUnhide) 0f else 1f)
            .apply { duration = durationMs }.start()

    companion object {
        private val UNSET = -1

        // The gap between these two values keeps visibility unchanged, so small scale changes
        // around one limit do not toggle the view.
        private val MIN_DESIRED_SCALE = 3800.0
        private val MAX_ALLOWED_SCALE = 4000.0
    }

    /**
     * Runs after every property initializer above, so autoHideDelayMs and autoHideAnimMs already
     * hold their defaults when readAttributes may override them; paints and layout are built last
     * from the final sizes.
     */
    init {
        barHeight = context.resources.getDimensionPixelSize(Dimens.map_scale_bar_height_default)
        textSize = context.resources.getDimensionPixelSize(Dimens.map_scale_text_size_default).toFloat()
        strokeWidth = context.resources.getDimensionPixelSize(Dimens.map_scale_bar_outline_width_default).toFloat()
        topMargin = context.resources.getDimensionPixelSize(Dimens.map_scale_bar_top_margin_default)
        defaultWidth = context.resources.getDimensionPixelSize(Dimens.map_scale_width_default)

        readAttributes(attrs)

        initPaints()
        computeLayout()
    }
}

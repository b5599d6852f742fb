package app.crossfade

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.math.max

/**
 * A [Painter] that draws one painter, then transitions to another over [durationMillis]
 * using a linear crossfade.
 *
 * @param fromPainter - start painter, when the transaction starts this painter will be the one on display.
 * @param toPainter - end painter, this painter will end up being displayed once the crossfade completes.
 * @param contentScale - determines how the painters will be transformed to fit the available drawing area.
 * @param durationMillis - the duration of the crossfade animation in milliseconds.
 * @param reverse - if `true`, [fromPainter] fades out while [toPainter] fades in.
 * @param preferSingle - if one painter has an unknown [intrinsicSize], use the other painter's [intrinsicSize].
 */
internal class CrossfadePainter(
    private var fromPainter: Painter?,
    private val toPainter: Painter?,
    private val contentScale: ContentScale,
    private val durationMillis: Int,
    private val reverse: Boolean,
    private val preferSingle: Boolean,
) : Painter() {

    /**
     * -1 means not started; the clock starts on the first unfinished draw, not at construction.
     */
    private var startTime = -1L
    private var finished = false
    private var alpha by mutableStateOf(1f)
    private var colorFilter by mutableStateOf<ColorFilter?>(null)
    /**
     * onDraw reads and writes this state, which schedules another draw, so the fade advances frame
     * by frame.
     */
    private var frameCount by mutableStateOf(0)

    /**
     * Falls back to dstSize when either size is unspecified or empty. E.g. src 100x50, dst
     * 200x200, ContentScale.Fit: scale 2 gives 200x100.
     */
    private fun scaledSize(srcSize: Size, dstSize: Size) = when {
        srcSize == Size.Unspecified -> dstSize
        srcSize.isEmpty() -> dstSize
        dstSize == Size.Unspecified -> dstSize
        dstSize.isEmpty() -> dstSize

        else -> {
            contentScale.computeScaleFactor(srcSize, dstSize)
                .let { scale ->
                    Size(
                        width = srcSize.width * scale.scaleX,
                        height = srcSize.height * scale.scaleY
                    )
                }
        }
    }

    private fun intrinsicSize(): Size {
        // A null painter counts as Size.Zero, which is specified, so it adds 0x0 to the max below.
        val fromSize = fromPainter?.intrinsicSize ?: Size.Zero
        val toSize = toPainter?.intrinsicSize ?: Size.Zero

        val fromSpecified = !fromSize.isUnspecified
        val toSpecified = !toSize.isUnspecified


        // E.g. from 100x40 and to 60x80 give 100x80.
        return when {
            // Prefer the largest size
            fromSpecified && toSpecified ->
                Size(
                    width = max(fromSize.width, toSize.width),
                    height = max(fromSize.height, toSize.height)
                )

            // Allow only one to be unspecified
            preferSingle ->
                when {
                    // When both are specified the first branch wins, so this only picks the one
                    // specified size.
                    fromSpecified -> fromSize
                    toSpecified -> toSize
                    else -> Size.Unspecified
                }

            // At least one of the sizes is unspecified
            else -> Size.Unspecified
        }
    }

    private fun drawLayer(
        drawScope: DrawScope,
        painter: Painter?,
        alpha: Float
    ) {

        if (painter == null) return

        // Zero or negative alpha draws nothing.
        if (alpha <= 0F) {
            return
        }

        val dstSize = drawScope.size
        val srcSize = painter.intrinsicSize

        val scaledSize = scaledSize(srcSize, dstSize)

        // Here scaledSize equals dstSize, so there is nothing to centre.
        if (dstSize == Size.Unspecified || dstSize.isEmpty()) {
            with(drawScope) {
                painter.run { draw(scaledSize, alpha, colorFilter) }
            }
        } else {
            // Centre within the drawing area
            val dx = (dstSize.width - scaledSize.width) / 2f
            // E.g. dst 200x200, scaled 200x100: dx 0, dy 50.
            val dy = (dstSize.height - scaledSize.height) / 2f

            // Shrinks the area to scaledSize; the negative inset after drawing must undo it, or
            // the next layer is drawn offset.
            drawScope.drawContext.transform.inset(dx, dy, dx, dy)

            with(drawScope) {
                painter.run { draw(scaledSize, alpha, colorFilter) }
            }

            // Restore the drawing area
            drawScope.drawContext.transform.inset(-dx, -dy, -dx, -dy)
        }

    }

    // Called on first draw, then again if we've manually invalidated
    override fun DrawScope.onDraw() {

        // After completion only toPainter draws, with no clock read.
        if (finished) {
            drawLayer(this@onDraw, toPainter, alpha)
            return
        }

        val now = SystemClock.uptimeMillis()

        if (startTime == -1L) {
            startTime = now
        }

        val elapsed = now - startTime

        // E.g. 150 ms elapsed of 300 gives 0.5; the result is clamped to 0..1.
        val frac = (elapsed.toFloat() / durationMillis).coerceIn(0f, 1f)

        // Scale the fade by the painter's alpha
        val toAlpha = frac * alpha
        // Without reverse, fromPainter stays fully opaque under toPainter. E.g. alpha 1, frac
        // 0.25: to 0.25, from 0.75 when reversed.
        val fromAlpha = if (reverse) alpha - toAlpha else alpha

        // Set before drawing so the last frame still draws both layers at frac 1.
        finished = frac >= 1f

        drawLayer(this@onDraw, fromPainter, fromAlpha)
        drawLayer(this@onDraw, toPainter, toAlpha)

        if (finished) {
            // intrinsicSize then treats fromPainter as Size.Zero.
            fromPainter = null
        } else {
            // Bump the frame count to force a re-draw
            frameCount++
        }
    }


    /**
     * Returning true tells Painter this class applies alpha itself; stored as state so a change
     * redraws.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Recomputed on every read from the current painters.
     */
    override val intrinsicSize: Size
        get() = intrinsicSize()

}

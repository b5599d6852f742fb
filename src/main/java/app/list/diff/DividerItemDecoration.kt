/*
 * Draws a drawable divider under every RecyclerView item except the adapter's last. getItemOffsets
 * reserves the divider's intrinsic height below each item, and onDraw paints into that reserved
 * strip for each attached child.
 */
package app.list.diff

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.math.roundToInt as roundFloatToInt

class DividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * A single Rect is reused for every child in onDraw, and getDecoratedBoundsWithMargins
     * overwrites it each time.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Comparing against state.itemCount - 1 makes the last adapter item reserve no space, and
        // onDraw skips it the same way.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.setEmpty()
        else outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        // With clipToPadding, drawing is clipped to the padded area and dividers span it. For
        // example, a width of 400 with 16 padding on each side gives dividers from 16 to 384.
        // Without it, dividers span the full width.
        val (left, right) = if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            left to right
        } else parent.run { 0 to width }
        val child = parent.childCount
        // The adapter's last item gets no divider, matching getItemOffsets.
        for (i in 0 until child) {
            val childAt = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(childAt) == state.itemCount - 1) continue
            parent.getDecoratedBoundsWithMargins(childAt, bounds)
            // Adding translationY keeps the divider attached to an animating item. The divider's
            // bottom edge sits at the decorated bottom, so it fills the offset that getItemOffsets
            // reserved.
            val bottom = bounds.bottom + childAt.translationY.roundFloatToInt()
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        // Restoring undoes the clipRect, so drawing after this decoration is not clipped.
        canvas.restore()
    }
}

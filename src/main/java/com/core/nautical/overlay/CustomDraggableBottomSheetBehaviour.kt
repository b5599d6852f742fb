/*
 * Lets a bottom sheet start a drag only from touches that land inside one chosen view. Until that
 * view is set, the sheet keeps the normal BottomSheetBehavior handling.
 */
package com.core.nautical.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet behaviour that starts a drag only from the view set with [setDraggableView]. */
class CustomDraggableBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    private var draggableView: View? = null

    fun setDraggableView(view: View) {
        draggableView = view
    }

    /**
     * Returning false for touches outside the view stops the base behaviour from intercepting
     * them, so they reach the sheet's content instead.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val view = draggableView ?: return super.onInterceptTouchEvent(parent, child, event)
        // The bounds test uses the event's x and y, cut to whole pixels, against the view's bounds
        // within the parent.
        return parent.isPointInChildBounds(view, event.x.toInt(), event.y.toInt()) &&
            super.onInterceptTouchEvent(parent, child, event)
    }
}

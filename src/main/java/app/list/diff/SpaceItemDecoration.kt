package app.list.diff

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Puts the given dimension of space below every item but the last, like DividerItemDecoration. */
class SpaceItemDecoration(context: Context?, @DimenRes spaceRes: Int) : RecyclerView.ItemDecoration() {
    private val space = context?.resources?.getDimensionPixelSize(spaceRes) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.setEmpty()
        else outRect.set(0, 0, 0, space)
    }
}

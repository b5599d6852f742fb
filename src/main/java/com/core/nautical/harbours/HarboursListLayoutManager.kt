package com.core.nautical.harbours

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal and not reversed. Its canScrollVertically() override always returns false.
 */
class HarboursListLayoutManager(private val context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}

/*
 * RecyclerView calls getItemOffsets for each child. The column comes from position % spanCount, so
 * each item counts as one cell, filled row by row.
 */
package com.selnerex.config.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.config.tool.dp2px

/**
 * Gaps (in dp) between the cells of a grid of spanCount columns: horizontalSpace between columns,
 * verticalSpace between rows, none at the outer edges.
 */
class ItemDividerDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position (-1, for example while being removed) return before
        // any offset is set.
        if (position < 0) return
        val column = position % spanCount
        val space = dp2px(horizontalSpace, view.context)
        // Each cell gives up the same width: the left share grows and the right share shrinks
        // column by column.
        outRect.left = column * space / spanCount
        // With spanCount 3 and a 12 px space, the columns get left/right 0/8, 4/4 and 8/0, so
        // every cell gives up 8 px and each gap between columns is 12 px.
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) outRect.top = dp2px(verticalSpace, view.context)
    }
}

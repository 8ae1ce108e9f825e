/*
 * Removes a row's data item when the row is swiped left or right; drag is off.
 */
package recycler.adapter.quick.base.core.module

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Swipe-to-remove for an adapter's items: attach with ItemTouchHelper(ItemSwipeHelper(adapter)).
 */
class ItemSwipeHelper(private val baseQuickAdapter: BaseQuickAdapter<*, *>) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Adapter positions count header rows, so these are subtracted: with one header, the row
        // at position 3 is data index 2.
        val position = viewHolder.bindingAdapterPosition - baseQuickAdapter.headerLayoutCount
        // Headers, footers and NO_POSITION (-1) give indexes outside the data and are left alone.
        if (position >= 0 && position < baseQuickAdapter.data.size) baseQuickAdapter.removeAt(position)
    }
}

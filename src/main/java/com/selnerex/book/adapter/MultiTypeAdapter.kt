/*
 * A RecyclerView adapter over an observable list. Callers register each view type with a layout
 * and an optional grid span before items appear. The resolver maps an item to its type, that type
 * picks the layout to inflate, and on bind the item is set as the binding's bean before the base
 * class binds. A callback added at construction turns every list change into the matching notify
 * call. When attached to a grid, the adapter installs a span lookup that reads the registered span
 * of each position's type.
 */
package com.selnerex.book.adapter

import android.content.Context
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.book.BR
import com.selnerex.config.adapter.BindingViewHolder

/**
 * Adapter with one layout per view type. The resolver names each item's type, and each type is
 * registered with its layout (and, in a grid, the columns it spans). The item is bound to the
 * layout's item or bean variable. The adapter follows every change of the list.
 */
class MultiTypeAdapter(
    context: Context, list: ObservableList<Any>, private val resolver: ItemViewTypeResolver
) : BaseAdapter<Any>(context, list) {

    interface ItemViewTypeResolver {
        fun getItemViewType(item: Any): Int
    }

    /**
     * Every type the resolver can return must be registered before the list shows it, since a
     * missing key reads as 0 rather than a layout.
     */
    private val layouts = SparseIntArray()
    /**
     * Grid span per type. A type with no entry spans 1 through the default in getSpanSize.
     */
    private val spanSizes = SparseIntArray()

    init {
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) =
                notifyItemRangeChanged(start, count)
            override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) =
                notifyItemRangeInserted(start, count)
            // A move is reported as a full refresh rather than as a move.
            override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) =
                notifyDataSetChanged()
            override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) =
                notifyItemRangeRemoved(start, count)
        })
    }

    fun addItemType(viewType: Int, @LayoutRes layoutRes: Int) = addViewTypeToLayoutMap(viewType, layoutRes)

    fun addViewTypeToLayoutMap(viewType: Int, @LayoutRes layoutRes: Int, spanSize: Int = 1) {
        layouts.put(viewType, layoutRes)
        spanSizes.put(viewType, spanSize)
    }

    /**
     * position % list.size maps positions past the end back into the list: with 3 items, position
     * 4 reads item 1. The list must not be empty here, or % 0 throws ArithmeticException.
     */
    override fun getItemViewType(position: Int): Int = resolver.getItemViewType(list[position % list.size])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, layouts.get(viewType), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // The bean is set before the base class's own bind step runs.
        holder.binding.setVariable(BR.bean, list[position % list.size])
        super.onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanSizes.get(getItemViewType(position), 1)
        }
    }
}

/*
 * Each row's view type comes from the typer, given the item and its position, and
 * onCreateViewHolder inflates the layout registered for that type. Types must be registered before
 * rows of them are created: an unregistered type makes the !! throw NullPointerException.
 */
package com.selnerex.read.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.selnerex.config.adapter.BindingViewHolder

/**
 * Adapter whose rows pick their layout by view type: the typer (or type provider) names a type for
 * each item and addViewTypeToLayoutMap/addItemType gives each type its layout. A listener set with
 * setOnViewRecycled hears of each holder the list recycles.
 */
class MultiTypeAdapter(context: Context, list: ObservableList<Any>, private val viewTyper: MultiViewTyper) :
    BaseAdapter<Any>(context, list) {

    interface MultiViewTyper {
        /**
         * Both methods have defaults. Implement the one-argument form to type by item alone, or
         * the two-argument form to use the position too; if neither is implemented, every row is
         * type 0.
         */
        fun getViewType(item: Any): Int = 0
        fun getViewType(item: Any, position: Int): Int = getViewType(item)
    }

    interface ItemTypeProvider {
        fun getItemType(item: Any): Int
    }

    /**
     * Adapts an ItemTypeProvider to the typer, so the position is ignored.
     */
    constructor(context: Context, list: ObservableList<Any>, provider: ItemTypeProvider) :
        this(context, list, object : MultiViewTyper {
            override fun getViewType(item: Any): Int = provider.getItemType(item)
        })

    private var viewRecycledListener: ((BindingViewHolder<ViewDataBinding>?) -> Unit)? = null

    fun setOnViewRecycled(listener: (BindingViewHolder<ViewDataBinding>?) -> Unit) {
        viewRecycledListener = listener
    }

    override fun onViewRecycled(holder: BindingViewHolder<ViewDataBinding>) {
        super.onViewRecycled(holder)
        // Called after RecyclerView's own handling, with the holder that is about to be reused for
        // another row.
        viewRecycledListener?.invoke(holder)
    }

    fun addItemType(viewType: Int, layoutRes: Int) = addViewTypeToLayoutMap(viewType, layoutRes)

    private val layoutMap = HashMap<Int, Int>()

    fun addViewTypeToLayoutMap(viewType: Int, layoutRes: Int) {
        // Registering a type again replaces its layout.
        layoutMap[viewType] = layoutRes
    }

    override fun getItemViewType(position: Int): Int = viewTyper.getViewType(list[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, layoutMap[viewType]!!, parent, false))
    }
}

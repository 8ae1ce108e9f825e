/*
 * Adapter for lists whose rows all share one layout. It inflates layoutRes for each holder and
 * leaves binding and animation to BaseAdapter. Its public constructor subscribes a
 * SingleTypeAdapterCallback to the list, so list edits reach the RecyclerView without manual
 * notify calls.
 */
package com.selnerex.book.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.selnerex.config.adapter.BindingViewHolder

class SingleTypeAdapter<T> : BaseAdapter<T> {

    var layoutRes = 0
    var infinite = false

    protected constructor() : super(null as Context, null as ObservableList<T>)

    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, layoutRes: Int, list: ObservableList<T>) : super(context, list) {
        this.layoutRes = layoutRes
        // The callback is typed for ObservableList<*>, so the cast is needed to register it on
        // ObservableList<T>; the list then keeps the adapter reachable through it.
        list.addOnListChangedCallback(SingleTypeAdapterCallback().also { it.adapter = this }
                as ObservableList.OnListChangedCallback<ObservableList<T>>)
    }

    override fun getItemCount(): Int {
        // Infinite mode with items reports 32767 rows. BaseAdapter wraps each position back into the list.
        return if (infinite && list.isNotEmpty()) Short.MAX_VALUE.toInt() else list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // viewType is ignored, so layoutRes must be set before the first holder is created.
        return BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, layoutRes, parent, false))
    }

}

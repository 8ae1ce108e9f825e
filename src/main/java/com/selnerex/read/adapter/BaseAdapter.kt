/*
 * From construction on, forwards each change event of the ObservableList to the matching
 * RecyclerView notify call, so rows follow the list without manual refreshes. Subclasses supply
 * onCreateViewHolder. Binding is shared here: the item and the current presenter go on the
 * holder's binding, and then the optional decorator gets the holder, position and view type.
 */
package com.selnerex.read.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.read.BR

/**
 * RecyclerView adapter over an observable list: each row binds its item to the layout variable
 * "item" and the presenter to "presenter", then the decorator may adjust the row. Changes to the
 * list are passed on to the RecyclerView.
 */
abstract class BaseAdapter<T>(context: Context, val list: ObservableList<T>) :
    RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    var itemPresenter: ItemClickPresenter<in T>? = null
    var itemDecorator: ItemDecorator? = null

    /**
     * A move can cover several items, while notifyItemMoved takes only one, so moves are reported
     * as a full change. Inserts, removals and range changes keep their item animations.
     */
    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

    init {
        // The callback is added when the adapter is built and this class never removes it, so the
        // list keeps a reference to the adapter for as long as the list lives.
        list.addOnListChangedCallback(listCallback)
    }

    /**
     * JvmName gives Java callers separate names, because the property setters of itemPresenter and
     * itemDecorator already use setItemPresenter and setItemDecorator on the JVM.
     */
    @JvmName("bindItemPresenter")
    fun setItemPresenter(presenter: ItemClickPresenter<in T>?) {
        itemPresenter = presenter
    }

    @JvmName("bindItemDecorator")
    fun setItemDecorator(decorator: ItemDecorator?) {
        itemDecorator = decorator
    }

    /**
     * Lambda form for Kotlin callers: it wraps the function in an ItemDecorator and stores it as
     * the one decorator.
     */
    fun setItemDecorator(decorator: (BindingViewHolder<out ViewDataBinding>?, Int, Int) -> Unit) =
        setItemDecorator(object : ItemDecorator {
            override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) =
                decorator(holder, position, viewType)
        })

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        holder.binding.setVariable(BR.item, list[position])
        holder.binding.setVariable(BR.presenter, itemPresenter)
        // bound first, so the decorator's own listeners and values are the ones that stay
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
        // Run again so whatever the decorator changed through the binding shows now, not on the
        // next frame.
        holder.binding.executePendingBindings()
    }
}

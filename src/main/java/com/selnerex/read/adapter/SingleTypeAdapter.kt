/*
 * Inflates the same data-binding layout for every row whatever the view type, and leaves list
 * tracking and the binding of item and presenter to BaseAdapter.
 */
package com.selnerex.read.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.selnerex.config.adapter.BindingViewHolder

/**
 * Adapter with one layout for every row.
 */
class SingleTypeAdapter<T>(context: Context, private val layoutRes: Int, list: ObservableList<T>) :
    BaseAdapter<T>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, layoutRes, parent, false))
    }
}

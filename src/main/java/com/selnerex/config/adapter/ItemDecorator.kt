/*
 * A fun interface, so a lambda can serve as a decorator; holder may be null.
 */
package com.selnerex.config.adapter

import androidx.databinding.ViewDataBinding

/**
 * Adjusts a bound item (by position and view type) after the adapter bound its data.
 */
fun interface ItemDecorator {
    fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int)
}

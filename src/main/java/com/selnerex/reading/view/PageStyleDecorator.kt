/*
 * Runs for each bound holder in an item list and attaches the ReaderConfigBean object to
 * page-style item bindings, so those rows read the shared reader settings.
 */
package com.selnerex.reading.view

import androidx.databinding.ViewDataBinding
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.reading.databinding.ReadingItemPageStyleBinding
import com.selnerex.reading.sundry.ReaderConfigBean

/** 页面配置修饰器 */
class PageStyleDecorator : ItemDecorator {
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
        // A null holder yields a null binding and fails the type check, so it is skipped like any
        // other binding type.
        val binding = holder?.binding
        if (binding is ReadingItemPageStyleBinding) {
            binding.config = ReaderConfigBean
        }
    }
}

/*
 * Inflates one page per position from a single data-binding layout, sets the item and presenter on
 * it and lets the decorator adjust it. When the pager drops a page, its root view is removed. The
 * object the pager keeps for each page is that root view itself, which isViewFromObject compares
 * by identity.
 */
package com.selnerex.read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.read.BR

/**
 * Pager whose pages are inflated from one layout. When cyclic, it reports many pages and maps each
 * position back into the list with position % size; startPosition is a page in the middle that
 * shows the first item.
 */
class BasePagerAdapter<T>(context: Context, private val layoutRes: Int, private val items: List<T>) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var itemPresenter: ItemClickPresenter<in T>? = null
    private var itemDecorator: ItemDecorator? = null
    var isCyclic = false

    /**
     * Short.MAX_VALUE is 32767. With 5 items, 16383 - 16383 % 5 = 16380, a multiple of 5, so that
     * page maps to item 0 and leaves thousands of pages to swipe either way.
     */
    val startPosition: Int
        get() = if (isCyclic && items.isNotEmpty()) CYCLIC_COUNT / 2 - (CYCLIC_COUNT / 2) % items.size else 0

    fun setItemPresenter(presenter: ItemClickPresenter<in T>?) {
        itemPresenter = presenter
    }

    fun setItemDecorator(decorator: ItemDecorator?) {
        itemDecorator = decorator
    }

    /**
     * An empty list is never treated as cyclic, so it reports zero pages.
     */
    override fun getCount(): Int = if (isCyclic && items.isNotEmpty()) CYCLIC_COUNT else items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutRes, container, false)
        container.addView(binding.root)
        binding.setVariable(BR.item, items[position % items.size])
        binding.setVariable(BR.presenter, itemPresenter)
        // The decorator gets the raw page position, not the item index, and always view type 0.
        itemDecorator?.decorator(BindingViewHolder(binding), position, 0)
        binding.executePendingBindings()
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    companion object {
        private const val CYCLIC_COUNT = Short.MAX_VALUE.toInt()
    }
}

/*
 * Pages a mixed list through a ViewPager, where the view type that ViewTyper reports for each item
 * picks its layout and page width. putPage registers a layout and width per type before pages are
 * built. instantiateItem inflates the registered layout, or a placeholder for an unregistered
 * type, binds presenter and item, then hands the binding, item, raw position and type to
 * bindCallback for further setup. Each page's root view serves as its key object.
 */
package com.selnerex.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.selnerex.book.BR
import com.selnerex.book.R
import com.selnerex.config.adapter.ItemClickPresenter

class MultiPagerAdapter(
    context: Context,
    private val list: List<Any>,
    private val multiViewTyper: ViewTyper
) : PagerAdapter() {

    /**
     * Maps an item to the key used in layoutIds and pageWidths, so it must return the same type
     * for the same item on every call.
     */
    interface ViewTyper {
        fun getViewType(item: Any): Int
    }

    private val layoutInflater = LayoutInflater.from(context)
    private val layoutIds = ArrayMap<Int, Int>()
    private val pageWidths = ArrayMap<Int, Float>()
    var itemPresenter: ItemClickPresenter<Any>? = null
    var bindCallback: ((ViewDataBinding, Any, Int, Int) -> Any)? = null
    var infinite = false

    /**
     * Width is a fraction of the pager width, so the default 1f fills it and 0.5f shows two pages
     * side by side; registering a type again replaces both of its values.
     */
    fun putPage(viewType: Int?, @LayoutRes layoutId: Int?, pageWidth: Float = 1f) {
        layoutIds.put(viewType, layoutId)
        pageWidths.put(viewType, pageWidth)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // Infinite mode with items reports 32767 pages and every lookup wraps with position % list.size.
        return if (infinite && list.isNotEmpty()) Short.MAX_VALUE.toInt() else list.size
    }

    override fun getPageWidth(position: Int): Float {
        // Uses the same wrapped index as instantiateItem and falls back to the pager's default
        // width for an unregistered type.
        val item = list[position % list.size]
        val viewType = multiViewTyper.getViewType(item)
        return pageWidths[viewType] ?: super.getPageWidth(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = list[position % list.size]
        val viewType = multiViewTyper.getViewType(item)
        val layoutId = layoutIds[viewType]
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            layoutId ?: R.layout.book_page_empty,
            container,
            false
        )
        container.addView(binding.root)
        binding.setVariable(BR.presenter, itemPresenter)
        // The item is bound only for registered layouts, under the variable the page's binding
        // declares (the rank page's is rankPageBean). The presenter above is set on every page.
        if (layoutId != null && !binding.setVariable(BR.item, item)) binding.setVariable(BR.rankPageBean, item)
        // The callback gets the raw position, which in infinite mode can be far past the list
        // size; its return value is ignored.
        bindCallback?.invoke(binding, item, position, viewType)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}

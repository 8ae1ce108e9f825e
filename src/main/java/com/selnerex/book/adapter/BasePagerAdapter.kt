/*
 * Pages a list through a ViewPager, inflating layoutRes with data binding for each page and
 * binding its item and presenter before an optional decorator styles it. items, layoutInflater and
 * layoutRes must be assigned before the pager asks for pages, since the first two are lateinit.
 * Each page's root view is also its key object, which destroyItem removes and isViewFromObject
 * compares by identity.
 */
package com.selnerex.book.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.selnerex.book.BR
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator

class BasePagerAdapter<T> : PagerAdapter() {

    lateinit var items: List<T>
    lateinit var layoutInflater: LayoutInflater
    var presenter: ItemClickPresenter<in T>? = null
    var itemDecorator: ItemDecorator? = null
    var infinite = false
    var layoutRes = 0
    lateinit var binding: ViewDataBinding

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // Infinite mode with items reports 32767 pages; instantiateItem wraps, so with 3 items
        // position 7 shows item 1.
        return if (infinite && items.isNotEmpty()) Short.MAX_VALUE.toInt() else items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutRes, container, false)
        // Keeps only the most recently inflated page's binding.
        this.binding = binding
        container.addView(binding.root)
        binding.setVariable(BR.item, items[if (infinite) position % items.size else position])
        binding.setVariable(BR.presenter, presenter)
        // The decorator gets the raw, unwrapped position and always view type 0.
        itemDecorator?.decorator(BindingViewHolder(binding), position, 0)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}

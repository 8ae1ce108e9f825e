/*
 * Supplies ViewPager pages by inflating one data-bound layout per position and binding the list
 * item and itemPresenter to it. When cyclic is set, getCount and getStartPosition let the pager
 * start mid-range and scroll either way, and instantiateItem folds each position back onto the
 * list.
 */
package com.tellefen.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.tellefen.common.BR
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator

/**
 * In cyclic mode a non-empty list reports 32767 pages and maps each position to list index
 * position % size.
 */
class BasePagerAdapter<T>(
    context : Context,
    private val layoutRes : Int,
    private val list : List<T>)
    : PagerAdapter() {

    /**
     * Holds only the binding of the page instantiated most recently.
     */
    lateinit var binding: ViewDataBinding
    val mLayoutInflater : LayoutInflater = LayoutInflater.from(context)
    var itemPresenter : ItemClickPresenter<T>? = null
    var cyclic = false
    var itemDecorator : ItemDecorator? = null

    // remove view
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // instantiateItem returns the page root view, so the object passed back here is that view.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return if (cyclic && list.isNotEmpty()){
            32767
        }else{
            list.size
        }
    }

    fun getStartPosition() : Int{
        return if (!cyclic || list.isEmpty()){
            0
        }else {
            // Integer division puts the start on a multiple of size near the middle: size 3 gives
            // 32767/3 = 10922, /2 = 5461, *3 = 16383, and 16383 % 3 = 0, the first item.
            32767 / list.size /2 * list.size
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    // inflate view and set data
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = DataBindingUtil.inflate(mLayoutInflater, layoutRes, container, false)
        container.addView(binding.root)
        // The decorator below gets the raw pager position, not this folded list index.
        binding.setVariable(BR.item, list[if (cyclic) position % list.size else position])
        binding.setVariable(BR.presenter, itemPresenter)
        itemDecorator?.decorator(BindingViewHolder(binding), position, 0)
        return binding.root
    }
}

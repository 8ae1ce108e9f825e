/*
 * Supplies ViewPager pages by inflating one data-binding layout per position from layoutRes,
 * cycling through the layouts by position modulo their count. Each page gets the shared presenter
 * bound and is passed to the optional itemDecorator. Live bindings are kept by position until
 * destroyItem drops them. Set presenter, itemDecorator and looping before the pager first asks for
 * pages, since inflation reads them.
 */
package com.selnerex.reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.base.Presenter
import com.selnerex.reading.BR

class SimplePagerAdapter(context: Context, private val layoutRes: IntArray) : PagerAdapter() {

    private var bindings = HashMap<Int, ViewDataBinding>()

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds only the binding of the most recently inflated page, replaced on every instantiateItem
     * call.
     */
    lateinit var binding: ViewDataBinding

    var presenter: Presenter? = null
    var itemDecorator: ItemDecorator? = null
    var looping = false


    // When looping, report a very large count so the pager can scroll endlessly through the layouts
    override fun getCount(): Int = if (looping) Short.MAX_VALUE.toInt() else layoutRes.size

    /**
     * instantiateItem returns binding.root, so reference identity is enough to match a page to its
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (layoutRes.isEmpty()) {
            throw RuntimeException("未设置ViewPager视图")
        }
        // With three layouts, position 7 uses layoutRes[1]; the empty check above keeps this
        // modulo from dividing by zero.
        binding = DataBindingUtil.inflate(inflater, layoutRes[position % layoutRes.size], container, false)
        container.addView(binding.root)

        binding.setVariable(BR.presenter, presenter)

        itemDecorator?.decorator(BindingViewHolder(binding), position, position % layoutRes.size)
        bindings[position] = binding
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        bindings.remove(position)
        container.removeView(obj as View)
    }

}

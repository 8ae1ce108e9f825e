/*
 * A two-page reading drawer that holds the chapter catalog and the mark list in a ViewPager,
 * topped by a tab strip. setupPager builds the title array and the fragment list in the same
 * order, so title i labels page i. The navigator adapter creates one image indicator and, for each
 * index, a text title that switches the pager to its page when tapped. Visibility hints reaching
 * this fragment are passed down to both child pages.
 */
package com.selnerex.reading.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.SizeUtils
import com.selnerex.config.adapter.BaseFragmentPageAdapter
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingDrawerFragmentBinding
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bindViewPager
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

@Route(path = "/reading/drawerragment")
class ReadingDrawerFragment : BaseFragment<ReadingDrawerFragmentBinding>() {

    /**
     * Stays null when no context is attached during setupPager, and then the whole indicator setup
     * inside apply is skipped.
     */
    private var navigator: CommonNavigator? = null

    /**
     * Lazy single instances, so the pager and the visibility forwarding in setUserVisibleHint work
     * on the same fragment objects.
     */
    private val readingDrawerCatalogFragment by lazy {
        ReadingDrawerCatalogFragment()
    }
    private val readingDrawerMarkFragment by lazy {
        ReadingDrawerMarkFragment()
    }

    private fun setupPager() {
        // The order here must match the fragment list below: catalog first, then marks.
        val titleList = arrayOf(
            resources.getString(R.string.readeing_drawer_catalog),
            resources.getString(R.string.readeing_drawer_mark)
        )
        val fragments = listOf<Fragment>(
            readingDrawerCatalogFragment, readingDrawerMarkFragment
        )
        val pagerAdapter = BaseFragmentPageAdapter(
            fragments, titleList, childFragmentManager
        )
        bindingView.viewPager.setAdapter(pagerAdapter)
        navigator = context?.let { CommonNavigator(it) }
        navigator?.apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titleList.size
                }

                override fun getIndicator(context: Context): IndicatorPageListener {
                    return ImgPagerIndicator(
                        mContext, R.drawable.bookstore_indicator_icon
                    )
                }

                override fun getTitleView(context: Context, index: Int): IndicatorSelectionListener {
                    val simplePagerTitleView = TxtPagerTitleView(mContext)
                    simplePagerTitleView.text = titleList[index]
                    // The text size is given as the pixel count for 17 dp, for example 51 on a
                    // screen of density 3.
                    simplePagerTitleView.textSize = SizeUtils.dp2px(17f).toFloat()
                    simplePagerTitleView.setPadding(16)
                    // textColor and chooseColor are the two colors the title switches between,
                    // resolved from this fragment's resources.
                    simplePagerTitleView.textColor = this@ReadingDrawerFragment.resources.getColor(R.color.color_333333)
                    simplePagerTitleView.chooseColor = this@ReadingDrawerFragment.resources.getColor(R.color.color_3385FD)
                    simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The click is reported to the applog Tracker before the page changes.
                            Tracker.onClick(v)
                            // Each title view captures its own index, so tapping title 1 opens the
                            // mark page.
                            bindingView.viewPager.setCurrentItem(index)
                        }
                    })
                    return simplePagerTitleView
                }
            }
            // The navigator is attached before the indicator is bound to the pager, and the pager
            // then starts on page 0, the catalog.
            bindingView.magicIndicator.navigator = this
            bindingView.magicIndicator.bindViewPager(bindingView.viewPager)
            bindingView.viewPager.setCurrentItem(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.reading_drawer_fragment
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        setupPager()
    }

    override fun setUserVisibleHint(isVisibleHint: Boolean) {
        super.setUserVisibleHint(isVisibleHint)
        // Both children receive the hint, whichever page is showing. The catalog uses it to
        // re-highlight and scroll to the current chapter once its adapter exists.
        readingDrawerCatalogFragment.setUserVisibleHint(isVisibleHint)
        readingDrawerMarkFragment.setUserVisibleHint(isVisibleHint)
    }

    override fun loadData(isRefresh: Boolean) {

    }
}

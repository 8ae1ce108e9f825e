/*
 * Shows a two-tab home page, follow at index 0 and recommend at index 1, in a ViewPager with a
 * custom tab indicator. initView fills titles and wires the touch and publish controls, and
 * loadData then builds the pages, adapter, page listener and navigator before opening on
 * recommend. Login state gates the follow tab. mCurPos is set by the page listener and read by
 * setTop, so a double tap or a base-class scroll request scrolls whichever page was last selected.
 */
package com.selnerex.panda.ui.dynamic.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.base.BaseHomeActivity
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.SingleDoubleClickListener
import com.tellefen.home.databinding.DynamicFragmentBinding
import com.selnerex.config.adapter.BaseFragmentPageAdapter
import com.selnerex.config.tool.UserUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.dynamic.activity.DynamicPublishActivity
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import com.tellefen.common.utils.SizeUtils
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

@Route(path = "/app/main_dynamic")
class DynamicFragment : BaseHomeFragment<DynamicFragmentBinding>(), SingleDoubleClickListener.MyClickCallBack {
    /**
     * Order matters: the page listener, the tab click handler and setTop all assume follow is at 0
     * and recommend at 1.
     */
    var fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    /**
     * Holds the previously selected page while onPageSelected runs, because it is only updated at
     * that method's end.
     */
    private var mCurPos = 0
    private val titles = java.util.ArrayList<String>()
    /**
     * Does nothing when the host activity is not a BaseHomeActivity.
     */
    var scrollMain: (Boolean) -> Unit = {
        (activity as? BaseHomeActivity<*>)?.mainScroll(it)
    }

    private fun setTabViewPager() {
        // Clearing keeps a repeated loadData from adding a second pair of pages.
        fragments.clear()
        fragments.add(DynamicFollowNewFragment.newInstance().setMainFragmentScrollListener(scrollMain))
        fragments.add(DynamicRecommendNewLazyFragment.newInstance(1, "").setMainFragmentScrollListener(scrollMain))
        // titles is copied here, so initView must have filled it before loadData runs.
        bindingView.viewPager.adapter = BaseFragmentPageAdapter(
            fragments,
            titles.toTypedArray(),
            childFragmentManager
        )
        // A limit equal to the page count keeps both child pages alive when the user switches
        // tabs.
        bindingView.viewPager.offscreenPageLimit = fragments.size
        bindingView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                scrollMain(true)
                // The login check uses the page being left: a logged-out user swiping from
                // recommend (mCurPos 1) to follow (0) starts login, and then mCurPos becomes 0.
                if (!UserUtils.isLogin()) {
                    bindingView.viewPager.setScroll(true)
                    if (mCurPos == 1) {
                        startFlashOrSimpleLogin()
                    }
                }
                else {
                    bindingView.viewPager.setScroll(false)
                }
                mCurPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The navigator reads its labels from this list, not from titles, though both hold the
        // same two strings.
        mCommendTabList = ArrayList<String>()
        mCommendTabList?.add(getString(R.string.follow))
        mCommendTabList?.add(getString(R.string.recommend))

        mCommonNavigator = CommonNavigator(mContext)
        mCommonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context?, index: Int): IndicatorSelectionListener {
                // Falls back to an empty label only when the list is null.
                val title = mCommendTabList?.get(index) ?: ""
                val commonPagerTitleView = TxtPagerTitleView(mContext)
                commonPagerTitleView.text = title
                commonPagerTitleView.textSize = SizeUtils.dp2px(17F).toFloat()
                commonPagerTitleView.textColor = resources.getColor(R.color.color_25000000)
                commonPagerTitleView.chooseColor = resources.getColor(R.color.color_3385FD)
                // For a logged-out user, tapping follow (index 0) selects recommend (1) and starts
                // login, and tapping recommend just selects it.
                commonPagerTitleView.setOnClickListener {
                    var mIndex = index
                    if (mIndex == 0) {
                        if (!UserUtils.isLogin()) {
                            mIndex = 1
                            startFlashOrSimpleLogin()
                        }
                    }
                    bindingView.viewPager.setCurrentItem(mIndex)
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IndicatorPageListener {
                return ImgPagerIndicator(mContext, R.drawable.bookstore_indicator_icon)
            }

        }
        bindingView.commentIndicator.navigator = mCommonNavigator
        // Connects the indicator to the pager so tab highlights follow page changes.
        bind(bindingView.commentIndicator, bindingView.viewPager)
        // The screen opens on recommend, so a logged-out user first sees content that needs no
        // login.
        bindingView.viewPager.setCurrentItem(1)
    }

    /**
     * 滚动到顶部
     */
    private fun setTop() {
        if (fragments.isNotEmpty()) {
            // Works only while mCurPos is 0 or 1, matching the two pages built in setTabViewPager.
            val fragment = fragments[mCurPos]
            if (fragment is DynamicFollowNewFragment) {
                fragment.scrollTop()
            } else if (fragment is DynamicRecommendNewLazyFragment) {
                fragment.scrollTop()
            }
        }
    }

    private fun startFlashOrSimpleLogin() {
        // Needs an attached fragment, because requireContext throws otherwise.
        startFlashOrSimpleLogin(requireContext(), "", 1)
    }

    /**
     * SingleDoubleClickListener calls this on a double tap of rightLayout, and a single tap
     * (oneClick) does nothing.
     */
    override fun doubleClick(v: View) {
        setTop()
    }

    override fun oneClick(v: View) {
    }

    override fun initView() {
        titles.addAll(
            listOf(
                mContext.getString(R.string.follow),
                mContext.getString(R.string.recommend)
            )
        )
        bindingView.rightLayout.setOnTouchListener(SingleDoubleClickListener(this))
        // Publishing needs a logged-in user; otherwise the login flow starts.
        bindingView.dynamicPublishIcon.setOnClickListener {
            if (UserUtils.isLogin()) {
                startActivity(Intent(mContext, DynamicPublishActivity::class.java))
            } else {
                startFlashOrSimpleLogin()
            }
        }
    }

    /**
     * isLoadMore is ignored, and each call rebuilds all of the tab setup.
     */
    override fun loadData(isLoadMore: Boolean) {
        setTabViewPager()
    }

    override fun setScrollTop() {
        setTop()
    }

    override fun scrollAnimation(isUp: Boolean) {
    }

    /**
     * Created in setTabViewPager, so it stays null until loadData has run.
     */
    var mCommonNavigator: CommonNavigator? = null
    var mCommendTabList: MutableList<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.dynamic_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a two-page category screen with a ranking tab and a category tab. loadData fills three
 * lists in the same order: tab beans, titles, and routed child fragments. setupTabs then builds
 * the ViewPager adapter and the magic indicator from those lists, and reports a page view on each
 * page change. A tab id requested before the tabs exist is kept in pendingTabId and applied once
 * setupTabs runs. Hidden-state and refresh calls are passed on to child fragments that extend
 * BaseHomeFragment.
 */
package com.tellefen.home.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.common.utils.report.ApplogReportUtils
import com.selnerex.widget.magicindicator.view.PicPagerTitleView
import com.tellefen.home.R
import com.tellefen.home.databinding.CategoryFragmentBinding
import com.tellefen.model.bookstore.BookStoreTabBean
import com.selnerex.config.adapter.BaseFragmentPageAdapter
import com.selnerex.config.tool.dp2px
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

@Route(path = "/home/main_category")
class CategoryFragment : BaseHomeFragment<CategoryFragmentBinding>() {
    // 栏目列表
    var tabs: MutableList<BookStoreTabBean>? = null

    // 指示器
    var commonNavigator: CommonNavigator? = null

    // viewPager/Adapter 所需数据
    private val fragments = ArrayList<Fragment>()
    /**
     * Index i in titles and fragments matches index i in tabs, so these lists must be appended in
     * the same order.
     */
    private val titles = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.category_fragment
    }

    override fun initView() {
        with(bindingView) {
            presenter = this@CategoryFragment
            lifecycleOwner = this@CategoryFragment
            //设置viewPager是否可滑动
            categoryViewPager.setScroll(true)
            searchTv.setOnClickListener {

            }

        }
        //页卡展示埋点
        ApplogReportUtils.instance.pageViewCenterReport(
            ApplogReportUtils.FENLEI_YM,
            ApplogReportUtils.CHANGDU_TAB
        )
    }

    /**
     * tabs is rebuilt here, but titles and fragments are only appended to, so the three lists stay
     * aligned only while each is filled once.
     */
    override fun loadData(refresh: Boolean) {
        tabs = arrayListOf()
        tabs?.let {list->
            BookStoreTabBean().apply {
                // This tab has isDefault 1, so selectTab(-1) picks it at index 0.
                id =5
                selectTabName = getString(R.string.tellefen_ranking)
                showOrder = 5
                tabNameType = 2
                isDefault = 1
                unselectTabName = getString(R.string.tellefen_ranking)
                list.add(this)
                titles.add(unselectTabName!!)

                // The router returns an untyped object, and the cast assumes the route resolves to
                // a Fragment.
                fragments.add(ARouter.getInstance().build("/home/categoryRanking").navigation() as Fragment)
            }
        }
        tabs?.let {list->
            BookStoreTabBean().apply {
                id = 4
                selectTabName = getString(R.string.tellefen_category)
                showOrder = 4
                tabNameType = 2
                unselectTabName = getString(R.string.tellefen_category)
                list.add(this)
                titles.add(unselectTabName!!)

                // This is the second page, index 1, which is also the fallback index in selectTab.
                fragments.add(ARouter.getInstance().build("/home/categorySort").navigation() as Fragment)
            }
        }
        setupTabs()
    }

    private fun setupTabs() {
        bindingView.apply {
            categoryViewPager.apply {
                adapter = BaseFragmentPageAdapter(
                    fragments, titles.toTypedArray(), childFragmentManager
                )
                // Setting the limit to the tab count (2 here) keeps both child pages attached, so
                // switching tabs does not recreate them.
                offscreenPageLimit = tabs!!.size
            }
            // 初始化Ui
            commonNavigator = CommonNavigator(mContext).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // Each bean in tabs gets one indicator title, so the count must match the
                        // pages in the adapter.
                        return if (tabs!!.isEmpty()) 0 else tabs!!.size
                    }

                    override fun getTitleView(
                        context: Context,
                        index: Int
                    ): IndicatorSelectionListener {
                        val itemData = tabs?.get(index)
                        // Type 1 uses image titles whose select and unselect names are URLs; both
                        // tabs here use type 2 and get text titles.
                        if (itemData?.tabNameType == 1) {
                            return PicPagerTitleView(context).apply {
                                itemData.unselectTabName?.let { mUnSelectUrl = it }
                                itemData.selectTabName?.let { mSelectUrl = it }
                                setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        categoryViewPager.currentItem = index
                                    }
                                })
                            }
                        }
                        // Clicking a title moves the pager to that title's index, and the
                        // indicator follows the pager through bind.
                        return TxtPagerTitleView(mContext).apply {
                            text = itemData?.selectTabName ?: ""
                            // The text sizes are converted from dp, and the selected title uses
                            // the larger size (19 against 17).
                            textSize = dp2px(17).toFloat()
                            chooseTextSize = dp2px(19).toFloat()
                            verticalAlign = 3
                            // Neither tab sets unselectColor or selectColor, so the text and
                            // chosen colors come from the color resources; any color string that
                            // is set must parse with Color.parseColor.
                            if (TextUtils.isEmpty(itemData?.unselectColor)) {
                                textColor = this@CategoryFragment.resources.getColor(R.color.color_999999)
                            } else {
                                itemData?.unselectColor?.let {
                                    chooseColor = Color.parseColor(it)
                                }
                            }
                            if (TextUtils.isEmpty(itemData?.selectColor)) {
                                chooseColor = this@CategoryFragment.resources.getColor(R.color.color_333333)
                            } else {
                                chooseColor = Color.parseColor(itemData?.selectColor ?: "")
                            }
                            setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    categoryViewPager.currentItem = index
                                }
                            })
                        }
                    }

                    override fun getIndicator(context: Context): IndicatorPageListener {
                        return ImgPagerIndicator(
                            mContext,
                            R.drawable.ic_tab_choose,
                            1,
                            dp2px(13, mContext)
                        )
                    }
                }
                categoryMagicIndicator.navigator = this
                categoryMagicIndicator.bind(categoryViewPager)
                // This applies a tab id that arrived before the tabs existed; the default of -1
                // selects the isDefault tab.
                selectTab(pendingTabId)
            }
            categoryViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    //页卡展示埋点
                    reportPageView(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    /**
     * Position 0 reports the ranking tab and position 1 the category tab, all under the same page
     * constant; other positions report nothing.
     */
    private fun reportPageView(position: Int) {
        when (position) {
            //排行
            0 -> ApplogReportUtils.instance.pageViewCenterReport(
                ApplogReportUtils.SHUGUAN_YM,
                ApplogReportUtils.RANKLIST_TAB
            )
            //分类
            1 -> ApplogReportUtils.instance.pageViewCenterReport(
                ApplogReportUtils.SHUGUAN_YM,
                ApplogReportUtils.FENLEI_TAB
            )
            //标签
            2 -> ApplogReportUtils.instance.pageViewCenterReport(
                ApplogReportUtils.SHUGUAN_YM,
                ApplogReportUtils.LABEL_TAB
            )
        }
    }
    /**
     * Holds the tab id requested while tabs is null or empty; -1 means the default tab.
     */
    private var pendingTabId: Int = -1

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dispatchHiddenState(hidden)
    }

    /**
     * Only the page that is showing is told about the change, and fragments must already be filled
     * or the index lookup throws.
     */
    private fun dispatchHiddenState(hidden: Boolean) {
        bindingView.apply {
            val fragment = fragments[categoryViewPager.currentItem]
            if(fragment is BaseHomeFragment<*>){
                fragment.onHiddenSate(hidden)
            }
        }
    }

    /**
     * Every child that extends BaseHomeFragment is refreshed, not only the page that is showing.
     */
    override fun onRefreshData() {
        fragments.indices.forEach { i ->
            if(fragments[i] is BaseHomeFragment<*>){
                (fragments[i] as BaseHomeFragment<*>).onRefreshData()
            }
        }
    }

    override fun setTabId(tabId: Int, extra: Int) {
        selectTab(tabId)
    }

    /**
     * Examples: tabId -1 matches the isDefault ranking tab (index 0); tabId 4 gives index 1; an
     * unknown id such as 7 matches nothing, so index stays 1 and the category tab is shown.
     */
    private fun selectTab(tabId: Int) {
        if (tabs.isNullOrEmpty()) {
            pendingTabId = tabId
            return
        }
        tabs?.let { list ->
            var index = 1
            // tabId 为 -1 时选中默认栏目
            for (tab in list) {
                if ((tabId == -1 && tab.isDefault == 1) || tab.id == tabId) {
                    index = list.indexOf(tab)
                    break
                }
            }
            // The range check keeps currentItem from being set outside the adapter's pages.
            if (index in list.indices) bindingView.categoryViewPager.currentItem = index
        }
    }

    override fun scrollAnimation(isScroll: Boolean) {
    }
}

/*
 * Shows a VIP screen in which a tab strip built from mUserVipTabList drives a ViewPager whose
 * pages come from UserVipFragmentPagerAdapter. initView reads the extras written by start and
 * fills the tab list. initData then runs setTabViewPager, which dereferences that list with !!
 * when it builds the adapter, navigator and starting page, so initView must have run first. Page
 * views are reported through ApplogReportUtils when the screen opens and when a tab is clicked,
 * tagged with the source page and card.
 */
package com.selnerex.panda.ui.user.activity

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserVipFragmentPagerAdapter
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bindViewPager
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView

import kotlinx.android.synthetic.main.user_vip_activity.*

import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

@Route(path = "/app/userVip")
class UserVipActivity : BaseActivity<Any>() {

    /**
     * Filled from the "vipType" extra, with an empty string when the extra is absent. Empty means
     * no tab was requested, so the starting page falls back to the account's member type.
     */
    var vipType: String = ""
    /**
     * Stays -1 when the "vip_tag" extra is missing and is handed unchanged to the pager adapter.
     */
    private var vipTag = -1

    /**
     * 事件来自哪个页面
     */
    private var fromPage: String? = null

    /**
     * 事件来自哪张卡片
     */
    private var fromCard: String? = null

    override fun getLayoutId(): Int {
        return R.layout.user_vip_activity
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initData() {
        setTabViewPager()
    }

    override fun initView() {
        // The keys mirror those written by start, which always stores from_page and from_card,
        // using "" for null. So these fields are null only when the activity is opened some other
        // way.
        intent.apply {
            fromPage = getStringExtra("from_page")
            fromCard = getStringExtra("from_card")
            vipType = getStringExtra("vipType") ?: ""
            vipTag = getIntExtra("vip_tag", -1)
        }
        // The list holds a single title here. With size 1 the navigator shows one tab, no
        // indicator, and a selected color equal to the normal color.
        mUserVipTabList = mutableListOf()
        mUserVipTabList?.apply {
            add(getString(R.string.my_vip))
        }
        imageView_back?.apply {
            setOnClickListener {
                finish()
            }
        }
        // Reports the first tab's view on open, since no tab click happens for the initial page.
        ApplogReportUtils.instance.pageViewCenterReport("vipcenter_ym", "plusvip_tab", fromPage, fromCard)
    }

    fun setTabViewPager() {
        userVip_viewPager?.adapter = UserVipFragmentPagerAdapter(
            supportFragmentManager,
            mUserVipTabList,
            vipTag,
            fromPage,
            fromCard
        )
        mCommonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    // Throws a NullPointerException if the list was never created. Otherwise the
                    // empty check and size give the same count.
                    return if (mUserVipTabList?.isEmpty()!!) 0 else mUserVipTabList?.size!!
                }

                override fun getTitleView(context: Context?, index: Int): IndicatorSelectionListener {
                    val title = mUserVipTabList?.get(index) ?: ""
                    return TxtPagerTitleView(mContext).apply {
                        text = title
                        textSize = SizeUtils.dp2px( 17f).toFloat()
                        textColor = this@UserVipActivity.resources.getColor(R.color.color_333333)
                        // A distinct highlight color is used only when there are several tabs to
                        // tell apart. A lone tab keeps color_333333 whether or not it is selected.
                        if ((mUserVipTabList?.size?:0) > 1) {
                            chooseColor = this@UserVipActivity.resources.getColor(R.color.color_D5A852)
                        } else {
                            chooseColor = this@UserVipActivity.resources.getColor(R.color.color_333333)
                        }

                        setOnClickListener {
                            userVip_viewPager.currentItem = index
                            // Index 0 reports plusvip_tab and index 1 reports premiumsvip_tab.
                            // Clicks on any other index switch the page without reporting.
                            if (index == 0) {
                                ApplogReportUtils.instance.pageViewCenterReport("vipcenter_ym", "plusvip_tab",fromPage, fromCard)
                            }else if (index == 1) {
                                ApplogReportUtils.instance.pageViewCenterReport("vipcenter_ym", "premiumsvip_tab",fromPage, fromCard)
                            }
                        }
                    }
                }

                override fun getIndicator(context: Context?): IndicatorPageListener? {
                    // An image indicator is drawn only for two or more tabs; returning null shows
                    // none.
                    return if (mUserVipTabList?.size!! > 1) {
                        ImgPagerIndicator(mContext, R.drawable.user_vip_indicator_icon)
                    } else null
                }
            }
        }

        userVip_magicIndicator?.navigator = mCommonNavigator
        userVip_magicIndicator.bindViewPager(userVip_viewPager)
        // A non-empty vipType takes priority: "premium" selects page 1, and any other non-empty
        // value leaves the pager where it is. With an empty vipType and memberType 2, the last tab
        // is chosen (size 1 gives page 0, size 2 gives page 1). Otherwise page 0 is chosen.
        if (vipType.isNotEmpty()) {
            if (vipType == "premium") {
                userVip_viewPager?.currentItem = 1
            }
        } else
        if (AccountBean.memberType == 2) {
            userVip_viewPager?.currentItem =
                (mUserVipTabList?.size?.minus(1))!!
        } else {
            userVip_viewPager?.currentItem = 0
        }
    }

    var mCommonNavigator: CommonNavigator? = null

    var mUserVipTabList: MutableList<String>? = null

    override fun onSuccessful(data: Any?, requestCode: Int, map: Map<*, *>?) {
    }

    companion object {
        /**
         * Generates Java overloads so Java callers can omit the trailing defaulted arguments.
         */
        @JvmOverloads
        fun start(
            context: Context,
            fromPage: String? = null,
            fromCard: String? = null,
            vipType: String = "",
            vipTag: Int = -1
        ) {
            val intent = Intent(context, UserVipActivity::class.java)
            // Null sources are stored as "", so the receiving screen reads empty strings instead
            // of null.
            intent.putExtra("from_page", fromPage ?: "")
            intent.putExtra("from_card", fromCard ?: "")
            intent.putExtra("vipType", vipType)
            intent.putExtra("vip_tag", vipTag)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the user's income screen: a toolbar with an intro action, a balance area bound to
 * AccountBean, and a pager holding one or two list tabs chosen by the stored user identity. A
 * single SmartRefreshLayout raises refresh and load-more events, and the activity passes each one
 * to the fragment on the current page. The view model reloads account info when data first loads
 * and on every refresh. The tab strip and the ViewPager use the same title array and are bound
 * together, so taps and swipes select the same page.
 */
package com.tellefen.usercenter.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UserProfitActivityBinding
import com.tellefen.usercenter.databinding.UserProfitIntroDialogBinding
import com.tellefen.usercenter.dialog.ProfitIntroDialogFragment
import com.tellefen.usercenter.fragment.ProfitDetailFragment
import com.tellefen.usercenter.fragment.ProfitRewardFragment
import com.tellefen.usercenter.viewmodel.MyProfitViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.adapter.BaseFragmentPageAdapter
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import com.selnerex.widget.toolbar.CommonToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 我的收入
 */

@Route(path = "/userCenter/MyProfit")
class MyProfitActivity :BaseBarActivity<UserProfitActivityBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Reuses a ProfitDetailFragment the fragment manager already holds, such as one restored after
     * recreation, and creates one only if none exists, so calls reach the fragment actually on
     * screen.
     */
    private val profitDetailFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<ProfitDetailFragment>().firstOrNull()
            ?: ProfitDetailFragment()
    }

    /**
     * Same lookup-or-create rule as the detail fragment, applied to the reward tab.
     */
    private val profitRewardFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<ProfitRewardFragment>().firstOrNull()
            ?: ProfitRewardFragment()
    }

    private var mCommonNavigator: CommonNavigator? = null

    /**
     * Koin supplies this view model; it holds the account request and the load-more flags for both
     * tabs.
     */
    val mViewModelMy:MyProfitViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.user_profit_activity
    }

    /**
     * Sets the right-hand toolbar text to the intro label in blue; tapping it reaches
     * onRightTextClick.
     */
    override fun initBar(bar: CommonToolBar?) {
        super.initBar(bar)
        setTitleNames(
            centerTitle = getString(R.string.user_profit_title_txt),
            rightText = getString(R.string.main_intro_txt),
            rightTextExtra = R.color.color_3385FD
        )
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // Binds the AccountBean object itself, so the layout reads its fields directly.
        bindingView.ac = AccountBean
        initFragment()

        // Routes pull gestures to onRefresh and onLoadMore below.
        bindingView.smartRefreshLayoutBaseList.setOnRefreshLoadMoreListener(this)

    }

    override fun loadData(isReload: Boolean) {
        mViewModelMy.getUserAccoutnInfo()
    }

    private fun initFragment() {
        // Identity 0 gets a single detail tab; any other value gets detail plus reward. The titles
        // and the fragment list must keep the same length and order, since the adapter and
        // navigator index both by page.
        val mTitleDataList: Array<String> = if (MMKVUserManager.getInstance().userIdentity == 0) {
            arrayOf<String>(getString(R.string.user_profit_detail_title))
        } else {
            arrayOf<String>(
                getString(R.string.user_profit_detail_title),
                getString(R.string.user_profit_reward_title)
            )
        }

        val fragmentList: List<Fragment> = if (MMKVUserManager.getInstance()
                .userIdentity == 0
        ) {
            listOf<Fragment>(profitDetailFragment)
        } else {
            listOf<Fragment>(profitDetailFragment, profitRewardFragment)
        }


        val viewPagerAdapter =
            BaseFragmentPageAdapter(fragmentList, mTitleDataList, supportFragmentManager)
        bindingView.viewPagerProfitDetail.adapter = viewPagerAdapter
        mCommonNavigator = CommonNavigator(this)
        mCommonNavigator!!.adapter = (object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            // No indicator image is drawn for identity 0, because that case has only one tab.
            override fun getIndicator(context: Context?): IndicatorPageListener? {
                if (MMKVUserManager.getInstance()
                        .userIdentity == 0
                ) {
                    return null
                } else {
                    val indicator = ImgPagerIndicator(
                        mContext,
                        R.drawable.bookstore_indicator_icon
                    )
                    return indicator
                }
            }

            override fun getTitleView(context: Context?, index: Int): IndicatorSelectionListener {
                val titleView = TxtPagerTitleView(mContext)
                // index runs from 0 to getCount() - 1, which is mTitleDataList.size, so this
                // lookup stays in range.
                val mould = mTitleDataList[index]
                titleView.text = mould
                titleView.textSize = (
                    SizeUtils.dp2px(
                        16f
                    )
                ).toFloat()
                titleView.setPadding(16)
                titleView.textColor = resources.getColor(R.color.color_333333)
                // For identity 0 the chosen colour equals the normal colour, so the single tab
                // never shows a highlight.
                if (MMKVUserManager.getInstance()
                        .userIdentity == 0
                ) {
                    titleView.chooseColor = resources.getColor(R.color.color_333333)
                } else {
                    titleView.chooseColor = resources.getColor(R.color.color_3385FD)
                }
                // Tapping a title moves the pager, and the bind call below keeps the strip in step
                // with swipes.
                titleView.setOnClickListener {
                    bindingView.viewPagerProfitDetail.currentItem = index
                }
                return titleView
            }
        })
        bindingView.magicIndicatorProfitTab.navigator = mCommonNavigator
        bindingView.magicIndicatorProfitTab.bind(bindingView.viewPagerProfitDetail)
        // Opens on the detail tab, which is page 0 in both layouts.
        bindingView.viewPagerProfitDetail.currentItem = 0
    }

    fun closeHeaderOrFooter() {
        bindingView.smartRefreshLayoutBaseList.closeHeaderOrFooter()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (AccountBean.accountBalance.toDouble() > 0) {
            ARouter.getInstance().build("/userCenter/MyCash").navigation()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Page 0 is always the detail list. For the detail list loadMoreAble is read as a plain
        // value, while the reward flag is read with get().
        if (bindingView.viewPagerProfitDetail.currentItem==0){
            if (mViewModelMy.loadMoreAble){
                profitDetailFragment.setLoadMoreData()
            }else{
                // Ends the loading animation and marks the footer as having no more data, so
                // further pulls stop asking.
                val mRefreshFooter = bindingView.smartRefreshLayoutBaseList.finishLoadMore().refreshFooter
                mRefreshFooter?.setNoMoreData(true)
            }

        }else{
            if (mViewModelMy.rewardLoadMoreAble.get()){
                profitRewardFragment.setLoadMoreData()
            }else{
                val mRefreshFooter = bindingView.smartRefreshLayoutBaseList.finishLoadMore().refreshFooter
                mRefreshFooter?.setNoMoreData(true)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The balance reloads on every pull, whichever tab is showing.
        mViewModelMy.getUserAccoutnInfo()
        if (bindingView.viewPagerProfitDetail.currentItem==0){
            profitDetailFragment.setRefreshData()
        }else{
            profitRewardFragment.setRefreshData()
        }
    }

    /**
     * Refreshes only the detail list, whatever page is current.
     */
    fun refreshProfitDetailList(){
        profitDetailFragment.setRefreshData()
    }

    override fun onRightTextClick(view: View) {
        // showAllowingStateLoss lets the dialog open even after state has been saved, at the cost
        // of the commit possibly being lost.
        val profitIntroDialogFragment: BaseDialogFragment<UserProfitIntroDialogBinding> = ProfitIntroDialogFragment()
        profitIntroDialogFragment.showAllowingStateLoss(supportFragmentManager, "ProfitIntroDialogFragment")
    }

    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        // Super receives a new empty Bundle rather than outState, so whatever the base class
        // writes is not stored in outState.
        super.onSaveInstanceState(Bundle())
    }

}

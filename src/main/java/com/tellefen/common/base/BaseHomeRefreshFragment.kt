/*
 * Shows a paged, pull-to-refresh list inside the shared refresh layout, with optional header and
 * footer bindings placed above and below it. initView sets up the layout manager, the adapter and
 * one refresh/load-more listener; that listener moves mPageNum and calls loadData. The subclass
 * must call endLoadData when each load finishes so that a failed page is rolled back, the empty
 * view is updated and the refresh header or footer closes. mPageNum, mPages and isRefresh are the
 * state shared by these steps.
 */
package com.tellefen.common.base

import android.annotation.SuppressLint
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellefen.common.R
import com.tellefen.common.databinding.BaseRefreshFragmentBinding
import com.tellefen.common.view.CustomEmptyView
import com.selnerex.config.base.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseHomeRefreshFragment<VM : BaseViewModel, VHB, VFB>(vmClass: KClass<VM>) :
    BaseHomeFragment<BaseRefreshFragmentBinding>() {

    /**
     * Read by getLayoutManager during initView, so it must be set before then; any value above 0
     * gives a grid, anything else a linear list.
     */
    var spanCount: Int = 1 // 一行显示几个

    /**
     * 头部
     */
    var bindingHeaderView: VHB? = null

    /**
     * 尾部
     */
    var bindingFooterView: VFB? = null

    /**
     * 页码相关
     */
    var mPageNum: Int = 1
    /**
     * Total page count, which the subclass must set; load more only proceeds while mPageNum is
     * below it, so leaving it at 0 makes every load more report no more data.
     */
    var mPages = 0
    var isRefresh = false // 是否刷新

    /**
     * Resolved through Koin for vmClass on first access.
     */
    val mViewModel: VM by viewModel(vmClass)

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_fragment
    }

    abstract val recycleAdapter: RecyclerView.Adapter<*>

    /**
     * With the default spanCount of 1 this returns a one-column GridLayoutManager, not a
     * LinearLayoutManager.
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return if (spanCount > 0) {
            GridLayoutManager(mContext, spanCount)
        } else {
            LinearLayoutManager(mContext)
        }
    }

    /**
     * Call after each loadData completes. A failed load more undoes the increment made in
     * onLoadMore: with mPageNum 2 and mPages 5, load more moves to 3, and a failure returns it to
     * 2 so the next load more asks for 3 again.
     */
    fun endLoadData(isError: Boolean) {
        if (isError && !isRefresh) {
            mPageNum--
        }

        bindingView.apply {
            // On refresh the empty view status depends on isError and on whether the adapter still
            // holds items. After a load-more it is always hidden.
            if (isRefresh) {
                // A null adapter counts as zero items and shows the no-data state.
                customEmptyView.emptyStatus =
                    if (isError) CustomEmptyView.STATUS_LOADFAIL
                    else if (bindingView.recyclerView.adapter?.itemCount ?: 0 > 0) CustomEmptyView.STATUS_HIDE
                    else CustomEmptyView.STATUS_NO_DATA
            } else customEmptyView.hide()

            // Closes whichever of the refresh header or load-more footer is open, so one call ends
            // both kinds of load.
            smartRefresh.closeHeaderOrFooter()
        }
    }

    open fun getHeaderLayoutId(): Int {
        return -1
    }

    open fun initHeaderFooterView() {}
    open fun getFooterLayoutId(): Int {
        return -1
    }


    override fun initView() {
        val headerLayoutId = getHeaderLayoutId()
        // Only ids above 0 inflate a header; the default -1 leaves bindingHeaderView null. The
        // view is inflated without a parent and given full width and wrapped height before it goes
        // into the header container.
        if (headerLayoutId > 0) {
            bindingHeaderView = DataBindingUtil.inflate(layoutInflater, headerLayoutId, null, false)
            val lp = RelativeLayout.LayoutParams(-1, -2)
            if (bindingHeaderView is ViewDataBinding) {
                (bindingHeaderView as ViewDataBinding).root.layoutParams = lp
                val headerView: RelativeLayout = bindingView.root.findViewById(R.id.header)
                headerView.addView((bindingHeaderView as ViewDataBinding).root)
            }
        } else {
            bindingHeaderView = null
        }

        val footerLayoutId = getFooterLayoutId()
        if (footerLayoutId > 0) {
            bindingFooterView = DataBindingUtil.inflate(layoutInflater, footerLayoutId, null, false)
            val lp = RelativeLayout.LayoutParams(-1, -2)
            // Follows the header steps, but a non-positive id leaves bindingFooterView unchanged.
            if (bindingFooterView is ViewDataBinding) {
                (bindingFooterView as ViewDataBinding).root.layoutParams = lp
                val footerView: RelativeLayout = bindingView.root.findViewById(R.id.footer)
                footerView.addView((bindingFooterView as ViewDataBinding).root)
            }
        }

        bindingView.apply {
            presenter = this@BaseHomeRefreshFragment
            lifecycleOwner = this@BaseHomeRefreshFragment

            recyclerView.apply {
                layoutManager = this@BaseHomeRefreshFragment.getLayoutManager()
                // recycleAdapter is read here, so it must be ready before initView runs.
                adapter = recycleAdapter
            }

            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                @SuppressLint("RestrictedApi")
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isRefresh = false
                    if (mPageNum < mPages) {
                        mPageNum++
                        loadData(false)
                    } else {
                        bindingView.smartRefresh.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh always restarts at page 1, and isRefresh keeps endLoadData from
                    // rolling the page back.
                    isRefresh = true
                    mPageNum = 1
                    loadData(true)
                }
            })
        }

        // Runs last so overrides can use the header and footer bindings inflated above.
        initHeaderFooterView()
    }

    /**
     * Replaces the adapter set in initView; endLoadData counts items in whichever adapter is
     * current.
     */
    fun setRecycleAdapter(adapter: RecyclerView.Adapter<*>) {
        bindingView.recyclerView.adapter = adapter
    }

}

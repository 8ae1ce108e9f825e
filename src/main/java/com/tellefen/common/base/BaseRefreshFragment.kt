/*
 * Shows a paged, pull-to-refresh list inside the shared refresh layout, with optional header and
 * footer bindings placed above and below it. initView sets up the layout manager, the adapter and
 * a refresh/load-more listener that moves mPageNum and calls loadData. The subclass must call
 * endLoadData after each load so that a failed page is rolled back, the empty view is hidden and
 * the refresh header or footer closes.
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
import com.selnerex.config.base.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseRefreshFragment<VM : BaseViewModel, VHB, VFB>(vmClass: KClass<VM>) :
    BaseHomeFragment<BaseRefreshFragmentBinding>() {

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
    var mPageNum: Int = 0
    /**
     * mPageNum starts at 0 and onRefresh resets it to 1; with mPages 3, a load more before any
     * refresh moves it from 0 to 1. mPages must be set by the subclass, or load more always
     * reports no more data.
     */
    var mPages = 0
    var isRefresh = false // 是否刷新

    val mViewModel: VM by viewModel(vmClass)

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_fragment
    }

    abstract val recycleAdapter: RecyclerView.Adapter<*>

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return if (spanCount > 0) {
            GridLayoutManager(mContext, spanCount)
        } else {
            LinearLayoutManager(mContext)
        }
    }

    fun endLoadData(isError: Boolean) {
        // A failed load more undoes its increment: page 2 becomes 3 in onLoadMore, and a failure
        // returns it to 2 so the next attempt requests 3 again.
        if (isError && !isRefresh) {
            mPageNum--
        }

        bindingView.apply {
            // The empty view is hidden after every load, whether it failed or returned no items.
            customEmptyView.hide()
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
        // Only ids above 0 inflate a header; it is inflated without a parent and given full width
        // and wrapped height before it goes into the header container.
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
        // Follows the header steps, but a non-positive id leaves bindingFooterView unchanged.
        if (footerLayoutId > 0) {
            bindingFooterView = DataBindingUtil.inflate(layoutInflater, footerLayoutId, null, false)
            val lp = RelativeLayout.LayoutParams(-1, -2)
            if (bindingFooterView is ViewDataBinding) {
                (bindingFooterView as ViewDataBinding).root.layoutParams = lp
                val footerView: RelativeLayout = bindingView.root.findViewById(R.id.footer)
                footerView.addView((bindingFooterView as ViewDataBinding).root)
            }
        }

        bindingView.apply {
            presenter = this@BaseRefreshFragment
            lifecycleOwner = this@BaseRefreshFragment

            recyclerView.apply {
                layoutManager = this@BaseRefreshFragment.getLayoutManager()
                // recycleAdapter is read here, so it must be ready before initView runs.
                adapter = recycleAdapter
            }

            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                @SuppressLint("RestrictedApi")
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isRefresh = false
                    // At the last page the footer is closed and switched to its no-more-data state
                    // instead of loading.
                    if (mPageNum < mPages) {
                        mPageNum++
                        loadData(false)
                    } else {
                        bindingView.smartRefresh.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isRefresh = true
                    // A refresh always restarts at page 1, and isRefresh keeps endLoadData from
                    // rolling the page back.
                    mPageNum = 1
                    loadData(true)
                }
            })
        }

        // Runs last so overrides can use the header and footer bindings inflated above.
        initHeaderFooterView()
    }

    /**
     * Replaces the adapter set in initView.
     */
    fun setRecycleAdapter(adapter: RecyclerView.Adapter<*>) {
        bindingView.recyclerView.adapter = adapter
    }

}

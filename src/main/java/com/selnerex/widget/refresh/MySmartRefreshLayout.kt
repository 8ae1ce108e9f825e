/*
 * SmartRefreshLayout that, when built from attributes, adds a MyHeaderView at child index 0 and
 * schedules refresh and load-more to finish after 6000 ms. It also registers a creator that
 * supplies CustomFooter as the default footer. The one-argument constructor does none of this.
 */
package com.selnerex.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

/**
 * 自定义SmartRefreshLayout
 */
class MySmartRefreshLayout : SmartRefreshLayout {

    var mHeaderView: MyHeaderView? = null


    /**
     * Stateless singleton, so every layout shares the same creator.
     */
    private object FooterCreator : DefaultRefreshFooterCreator{
        override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return CustomFooter(context)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        mHeaderView = MyHeaderView(context)
        addView(mHeaderView,0)

        //设置刷新和加载更多的超时时间
        finishRefresh(6000)
        finishLoadMore(6000)

        setDefaultRefreshFooterCreator(FooterCreator )
    }
}

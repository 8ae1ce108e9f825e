/*
 * Adjusts the library's classic load-more footer so it stays hidden while the user pulls up and
 * after a successful load. It appears only while loading, after a failure, or once no more data
 * remains.
 */
package com.selnerex.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 自定义尾巴样式
 */
class CustomFooter : ClassicsFooter {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // With no more data the footer stays visible and 0 is returned, so the layout rebounds at
        // once.
        if (mNoMoreData) {
            visibility = View.VISIBLE
            return 0 //全部加载完成，将不能再次触发加载功能
        } else {
            // A success hides the footer and clears its title; a failure keeps it visible with the
            // failure text for mFinishDuration milliseconds.
            visibility = if (success) View.GONE else View.VISIBLE
            mTitleText.text = if (success) "" else mTextFailed //修改加载失败之后提示的文字
            return mFinishDuration //延迟多少毫秒之后主动回弹
        }
    }


    //状态切换时增加的布局变量，可以修改样式
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Once no more data is flagged, state changes leave the footer as it is.
        if (mNoMoreData) {
        } else {
            when (newState) {
                RefreshState.None -> {
                    visibility = View.GONE
                    mTitleText.text = mTextPulling
                    mArrowView.animate().rotation(180f) //向上

                }
                RefreshState.PullUpToLoad -> {
                    visibility = View.GONE
                    mTitleText.text = mTextPulling
                    mArrowView.animate().rotation(180f) //向上
                }
                RefreshState.Loading,
                RefreshState.LoadReleased -> {
                    // Shows the footer with the loading text and hides the arrow while loading
                    // runs.
                    visibility = View.VISIBLE
                    mArrowView.visibility = View.GONE
                    mTitleText.text = mTextLoading
                }
                else -> {
                }
            }
        }
    }
}

/*
 * Base for the views a RefreshLayout shows while pulling and loading. Subclasses supply the view
 * and react to the reset, pull, release and loading callbacks, while this class keeps the footer
 * styling and builds the load-more footer. The footer exists only when animating is true:
 * getFooterView inflates it once, applies the background and tip text, and caches its views.
 * startAnimation and stopAnimation drive that footer's frame animation, so getFooterView must run
 * first.
 */
package com.selnerex.widget.refreshlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnerex.widget.R

abstract class RefreshViewHolder(val context: Context) {

    var refreshLayout: RefreshLayout? = null

    /**
     * 加载更多的Footer背景色
     */
    var footerBackgroundColor: Int? = null

    /**
     * 加载更多的Footer背景图片
     */
    var footerBackground: Drawable? = null

    /**
     * 加载更多的Footer字体颜色tint
     */
    var footerTintColor: Int? = null

    /**
     * 加载更多的Footer字体颜色tint
     */
    var footerTintDrawable: Drawable? = null

    /**
     * 加载更多状态是否动画
     */
    var animating = false

    /**
     * 开始/重置
     */
    abstract fun onReset()

    /**
     * 拉动
     */
    abstract fun onPullStart()

    /**
     * 下拉
     * @param pullPercent pulled distance divided by the header height (1 when the header has no height)
     * @param pullDistance pulled distance
     */
    abstract fun onPulling(pullPercent: Float, pullDistance: Int)

    /**
     * 释放
     */
    abstract fun onRelease()

    /**
     * 开始加载/刷新
     */
    abstract fun onLoadingStart()

    /**
     * 结束加载/刷新
     */
    abstract fun onLoadingFinish()

    /**
     * 加载完视图
     */
    abstract fun createView(): View

    var maxDragRate = 2.0f                 //最大显示下拉高度/Header标准高度
    var loadMoreRate = 0.4f              //上拉触发比例

    /**
     * 提示文字（加载更多）
     */
    var footerTipText = ""

    /**
     * Footer文本视图
     */
    private lateinit var footerTipView: TextView

    /**
     * Footer进度视图
     */
    private lateinit var footerProgressView: ImageView

    /**
     * Footer进度视图的动画Drawable
     */
    private lateinit var footerProgressDrawable: AnimationDrawable

    /**
     * 根布局
     */
    private var footerView: View? = null

    /**
     * 内容视图
     */
    var contentView: View? = null
        set(footerContentView) {
            field = footerContentView
        }

    /**
     * 内容视图高度
     */
    fun getContentHeight(): Int {
        contentView?.let {
            // Passing 0 for both specs means UNSPECIFIED with size 0, so the view reports its
            // natural height; with no contentView the result is 0.
            it.measure(0, 0)
            return it.measuredHeight
        }
        return 0
    }

    /**
     * 获取根布局
     */
    fun getFooterView(): View? {

        // With animating false no footer is built or returned.
        if (!animating) {
            return null
        }

        if (footerView == null) {
            footerView = View.inflate(context, R.layout.view_refresh_normal_footer, null)
            footerView?.let {

                // Transparent is the base. A set colour replaces it, and a set drawable replaces
                // both, so the drawable wins when both are given.
                it.setBackgroundColor(Color.TRANSPARENT)
                footerBackgroundColor?.let { color ->
                    it.setBackgroundColor(color)
                } // 背景颜色
                footerBackground?.let { drawable ->
                    it.background = drawable
                } // 背景图片

                footerTipView = it.findViewById(R.id.txt_refresh_normal_footer_tip)
                footerProgressView = it.findViewById(R.id.img_refresh_normal_footer_progress)
                // The layout's progress image must hold an AnimationDrawable, or this cast throws.
                footerProgressDrawable = footerProgressView.drawable as AnimationDrawable

                // Tip text is read only here, so changing footerTipText after the first call does
                // not change the footer already shown.
                footerTipView.text = footerTipText
            }
        }
        return footerView
    }

    var animationDuration = 500L

    /**
     * 开始动画
     */
    fun startAnimation() {
        if (animating) {
            // Uses the lateinit drawable set in getFooterView, so calling this before that throws.
            footerProgressDrawable.start()
        }
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        if (animating) {
            footerProgressDrawable.stop()
        }
    }

    /**
     * 是否无更多数据
     */
    fun hasNoMoreData(): Boolean {
        return false
    }

    companion object
}

/*
 * A FrameLayout whose XML children are the content, with a spinner and an error text laid over
 * them once inflation finishes. setViewState shows either the overlay that matches the state or,
 * for CONTENT, the content children.
 */
package com.tellefen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 内容/加载中/出错三态容器：布局里的子 View 是内容；加载中盖一个转圈，出错盖一行“点击重试”，
 * 点击后调用 addRetryListener 注册的重试
 */
class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ViewState { CONTENT, LOADING, ERROR }

    private val retryListeners = mutableListOf<() -> Unit>()
    private val loadingView = ProgressBar(context)
    private val errorView = TextView(context).apply {
        text = "加载失败，点击重试"
        gravity = Gravity.CENTER
        setOnClickListener { retryListeners.forEach { it() } }
    }

    var viewState = ViewState.CONTENT
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after the XML children so they draw above them. Only inflation calls
        // onFinishInflate, so a view built in code gets no overlays.
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setViewState(viewState)
    }

    fun setViewState(state: ViewState?) {
        viewState = state ?: ViewState.CONTENT
        // Content children become INVISIBLE rather than GONE, so they keep their space and the
        // frame doesn't shrink during loading or error. A null state means CONTENT.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when (child) {
                loadingView -> if (viewState == ViewState.LOADING) View.VISIBLE else View.GONE
                errorView -> if (viewState == ViewState.ERROR) View.VISIBLE else View.GONE
                else -> if (viewState == ViewState.CONTENT) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    fun addRetryListener(listener: () -> Unit) {
        retryListeners.add(listener)
    }
}

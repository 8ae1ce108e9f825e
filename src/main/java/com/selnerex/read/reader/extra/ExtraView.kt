/*
 * A FrameLayout that holds one extra reader page. It carries display flags and nullable lifecycle
 * callbacks, which whoever fills the view assigns afterwards. It also keeps a list of launched
 * coroutine jobs so they can be closed.
 */
package com.selnerex.read.reader.extra

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.selnerex.read.reader.PageStyle
import com.selnerex.read.reader.config.ReaderConfig
import kotlinx.coroutines.Job

/**
 * The lint suppression is needed because the only constructor takes a ReaderConfig before the
 * Context, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ExtraView(val readerConfig: ReaderConfig, context: Context) : FrameLayout(context) {
    /**
     * 当前控件是否正在显示
     */
    var show = false

    /**
     * 是否曝光过
     */
    var exposure = false

    /**
     * 是否加载完成
     */
    var loadComplete = false

    /**
     * 暂停显示回调
     */
    var onShowPause: (() -> Unit)? = null

    /**
     * 恢复显示回调
     */
    var onShowResume: (() -> Unit)? = null

    /**
     * 释放回调
     */
    var onRecycle: (() -> Unit)? = null

    /**
     * 样式更新回调
     */
    var onReDraw: ((stylePage: PageStyle) -> Unit)? = null

    /**
     * 曝光
     */
    var onExposure: (() -> Unit)? = null

    /**
     * 需要关闭的任务
     */
    var needCloseJob: MutableList<Job> = mutableListOf()

}

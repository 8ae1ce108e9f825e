/*
 * Wraps an ad slot in a FrameLayout whose instances are reused through a linked-list pool guarded
 * by one lock. Callers take a view from obtain and set loadAd and the other callbacks. The view
 * starts a load when it is attached to a window, or when adCachedListener fires while it is
 * attached. A status field moves from idle to loading, then to success or back to idle on failure,
 * so only one load runs at a time. recycle resets the view, detaches it and pushes it onto the
 * pool for the next obtain.
 */
package com.selnerex.panda.ui.readercore.page

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.advertisement.BaseAdListener

@SuppressLint("ViewConstructor")
class AdViewGroup private constructor(var viewHeight: Int, var topMargin: Int, context: Context) :
    FrameLayout(context), BaseAdListener {
    var loadAd: ((AdViewGroup, BaseAdListener) -> Unit)? = null
    var recycleCallback: ((AdViewGroup) -> Unit)? = null

    // 内容类型
    var contentType = 0

    /**
     * Empty override: visibility changes requested through this method are ignored.
     */
    override fun setVisibility(visibility: Int) {

    }

    /**
     * Retries a load only while attached; a detached view waits for onAttachedToWindow instead.
     */
    val adCachedListener = {
        if (isAttached) {
            tryLoadAd()
        }
    }
    var onDrawContent: ((TxtPage) -> Unit)? = null

    init {
        setWillNotDraw(false)
    }

    /**
     * Walks the pool list recursively from root; the depth is bounded by the pool cap of 10.
     */
    private fun contain(root: AdViewGroup?, target: AdViewGroup?): Boolean {
        root?.apply {
            return root == target || contain(root.next, target)
        }
        return false
    }

    /**
     * State is reset even when the pool is full and the view is not kept. recycleCallback runs
     * before the children are removed and the view leaves its parent.
     */
    fun recycle() {
        synchronized(sPoolSync) {
            if (sPoolSize < sMaxPoolSize) {
                if (!contain(sPool, this)) {
                    next = sPool
                    sPool = this
                    ++sPoolSize
                } else {
                    LogUtils.logi("already contain")
                }
            }
            contentType = 0
            topMargin = 0
            loadAd = null
            onDrawContent = null
            status = AD_STATUS_IDLE
            setBackgroundColor(0)
            recycleCallback?.invoke(this)
            recycleCallback = null
            removeAllViews()
            parent?.apply {
                if (this is ViewGroup) {
                    this.removeView(this@AdViewGroup)
                }
            }
        }
    }

    private var isAttached = false

    private val AD_STATUS_IDLE = 0
    private val AD_STATUS_LOADING = 1

    private val AD_STATUS_SUCCESS = 2
    private var status = AD_STATUS_IDLE

    /**
     * Only an idle view starts a load, so repeated attaches or cache callbacks during a load or
     * after success do nothing until a failure or recycle sets idle again.
     */
    fun tryLoadAd() {
        if (status == AD_STATUS_IDLE) {
            status = AD_STATUS_LOADING
            loadAd?.invoke(this, this)
        }
    }

    override fun onAdLoadFailed() {
        status = AD_STATUS_IDLE
    }

    override fun onAdLoadSucceeded(view: View?) {
        status = AD_STATUS_SUCCESS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The load starts before isAttached turns true; the status check already prevents a
        // duplicate load.
        tryLoadAd()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    override fun onADClosed() {

    }

    override fun onBackAd(ad: Any) {
    }

    override fun onAdClicked() {
    }

    private var next: AdViewGroup? = null

    companion object {
        private const val sMaxPoolSize = 10
        private var sPool: AdViewGroup? = null
        private val sPoolSync = Object()
        private var sPoolSize = 0

        @JvmStatic
        fun obtain(viewHeight: Int, topMargin: Int): AdViewGroup {
            synchronized(sPoolSync) {
                if (sPool != null) {
                    val next = sPool
                    // Pops the head: the pool advances, and the taken view's link is cleared so it
                    // no longer reaches pooled views.
                    sPool = next!!.next
                    next.next = null
                    --sPoolSize
                    next.viewHeight = viewHeight
                    next.topMargin = topMargin
                    return next
                }
            }
            return AdViewGroup(viewHeight, topMargin, ApplicationContext.context())
        }

        fun release() {
            sPool = null
        }
    }
}

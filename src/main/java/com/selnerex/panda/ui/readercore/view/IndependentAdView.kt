/*
 * Inflates a fixed layout into a FrameLayout that stands for one ad slot, keyed by book, chapter
 * and page position. Each time content is drawn through onDrawContent, tryLoadAd runs; it moves
 * status from idle to loading and builds a string key from the slot type and the three ids, then
 * looks that key up in AdManager. Attach and detach only flip isAttached, and nothing here reads
 * it.
 */
package com.selnerex.panda.ui.readercore.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnerex.panda.R
import com.selnerex.panda.ad.manager.AdManager
import com.selnerex.panda.ui.readercore.bean.ADConfigBean
import com.selnerex.panda.ui.readercore.page.TxtPage

class IndependentAdView : FrameLayout {
    private var bookId: Int
    private var pagePos: Int
    private var chartPos: Int = 0

    /**
     * 广告位状态   0  未加载  1 加载中  2加载成功
     */
    private var AD_STATUS_IDLE = 0
    private val AD_STATUS_LOADING = 1
    private val AD_STATUS_SUCCESS = 2

    private var status = AD_STATUS_IDLE

    private var isAttached = false


    /**
     * This constructor leaves chartPos at 0, so its keys always carry a 0 for the chapter.
     */
    constructor(context: Context, bookId: Int, pagePos: Int) : super(context) {
        this.bookId = bookId
        this.pagePos = pagePos
        this.chartPos=0
        LayoutInflater.from(context).inflate(R.layout.layout_independent_ad_view, this, true)
    }

    constructor(context: Context, bookId: Int, chartPos: Int, pagePos: Int) : super(context) {
        this.bookId = bookId
        this.pagePos = pagePos
        this.chartPos = chartPos
        LayoutInflater.from(context).inflate(R.layout.layout_independent_ad_view, this, true)
    }


    /**
     * The page argument is ignored; every draw calls tryLoadAd, and after the first call the
     * status guard turns the call into a no-op.
     */
    val onDrawContent: (TxtPage) -> Unit = {
        tryLoadAd()
    }


    private fun tryLoadAd() {
        // Status is set only here and at its declaration, so the lookup runs at most once per view
        // instance, even if the container is missing.
        if (status == AD_STATUS_IDLE) {
            status = AD_STATUS_LOADING
            val container2 = findViewById<FrameLayout>(R.id.independent_container2)
            if (container2 != null) {
                // The digits are concatenated with no separators: bookId 12, chartPos 3 and
                // pagePos 4 append "1234" after the slot type.
                var position = ADConfigBean.POSITION_INDEPENCE.toString() + bookId.toString() + chartPos.toString() + pagePos.toString()
                if (AdManager.getInstance().getAdShowBean(position) != null) {
                    AdManager.getInstance().getAdShowBean(position)
                }
            }


        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }


}

/*
 * Holds the reader's page geometry in one shared object. Fixed pixel sizes are read from dimension
 * resources when the object first loads. displayWidth and displayHeight start at 0 and must be
 * assigned before the content getters give usable values. The page is split into a top tip band, a
 * content area and a bottom tip band. The content getters recompute their edges from the screen
 * size and the band heights and margins on every read, and the line spacing constants feed text
 * layout in this package.
 */
package com.selnerex.panda.ui.readercore.page

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import com.tellefen.common.utils.manager.PageMode
import com.tellefen.common.utils.manager.SettingManager
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.R
import com.selnerex.widget.statusbar.StatusBarUtil

/**
 * 功能：显示参数
 */
object DisPlayParams {
    val px_4 = getContext().getResources().getDimensionPixelSize(R.dimen.px_4)
    private val px_9 = getContext().getResources().getDimensionPixelSize(R.dimen.px_9)
    private val px_10 = getContext().getResources().getDimensionPixelSize(R.dimen.px_10)
    val px_12 = getContext().getResources().getDimensionPixelSize(R.dimen.px_12)
    val px_20 = getContext().getResources().getDimensionPixelSize(R.dimen.px_20)
    val px_24 = getContext().getResources().getDimensionPixelSize(R.dimen.px_24)
    private val px_30 = getContext().getResources().getDimensionPixelSize(R.dimen.px_30)
    private val px_35 = getContext().getResources().getDimensionPixelSize(R.dimen.px_35)
    val px_40 = getContext().getResources().getDimensionPixelSize(R.dimen.px_40)
    private val page_margin = getContext().getResources().getDimensionPixelSize(R.dimen.page_margin)
    private val px_50 = getContext().getResources().getDimensionPixelSize(R.dimen.px_50)
    private val px_70 = getContext().getResources().getDimensionPixelSize(R.dimen.px_70)
    private val px_80 = getContext().getResources().getDimensionPixelSize(R.dimen.px_80)
    val px_400 = getContext().getResources().getDimensionPixelSize(R.dimen.px_400)

    // 刘海高度
    val notchHeight = StatusBarUtil.getStatusBarHeight(getContext())
    /**
     * Read once from SettingManager when the object loads; later setting changes show up here only
     * if this var is reassigned.
     */
    var pageMode: PageMode = SettingManager.getInstance().pageMode

    // 屏幕尺寸

    var displayHeight = 0
    var displayWidth = 0

    private fun getContext(): Context = ApplicationContext.context()

    /**---------------------------top--------------------------*/

    // 顶部提示的顶部位置
    fun getTopTipTopEdge(paint: Paint): Int {
        // The paint is used only for the log; the result is the top margin, which already includes
        // the status bar height.
        LogUtils.logd("topTipMargin.top:" + topTipMargin.top + "  paint.fontMetrics:" + paint.fontMetricsInt)
        return topTipMargin.top
    }

    // 进度距离底部位置
    fun getBottomTipTop(paint: Paint): Float {
        // Gives a text baseline: subtracting the font's bottom extent and the bottom margin puts
        // the lowest glyph pixel exactly that margin above the screen bottom.
        return displayHeight - paint.fontMetrics.bottom - bottomTipMargin.bottom
    }


    val topTipHeight = px_80
    /**
     * The top inset adds notchHeight to page_margin so the top tip clears the status bar.
     */
    val topTipMargin = Rect(page_margin, notchHeight+page_margin, page_margin, page_margin)

    /**---------------------------bottom--------------------------*/
    val bottomTipHeight = px_50
    val bottomTipMargin = Rect(page_margin, px_30, page_margin, px_30)

    /**---------------------------内容--------------------------*/

    // 内容底部
    val contentBottomEdge: Int get() {
        // Worked case: with displayHeight 2000 and a bottom band plus both margins totalling 110,
        // content ends at 1890.
        return displayHeight - (bottomTipHeight + bottomTipMargin.top + bottomTipMargin.bottom)
    }

    // 内容顶部
    val contentTopEdge: Int get() {
        // Does not depend on displayHeight; the notch height enters through topTipMargin.top.
        return topTipHeight + topTipMargin.top + topTipMargin.bottom
    }

    // 内容高度
    val contentHeight: Int get() {
        return contentBottomEdge - contentTopEdge
    }

    // 内容左侧的位置
    val contentLeftEdge: Int get() {
        // A fixed inset that contentRightEdge mirrors, so contentWidth is displayWidth minus twice
        // px_35.
        return px_35
    }

    // 内容右侧的位置
    val contentRightEdge: Int get() {
        return displayWidth - px_35
    }

    // 内容宽度
    val contentWidth: Int get() {
        return contentRightEdge - contentLeftEdge
    }

    // 行间距（相邻高度差）
    val lineSpacingMultiplier = 1.3f // 倍数

    // 标题间距
    val titleLineSpacingMultiplier = 1f


    // 段落
    val paragraphLineSpacingMultiplier = 2.2f // 倍数

    // 额外增加的高度
    val lineSpacingExtra =1f


    override fun toString(): String {
        return "DisPlayParams(notchHeight=$notchHeight, pageMode=$pageMode, displayHeight=$displayHeight, displayWidth=$displayWidth, topTipHeight=$topTipHeight, topTipMargin=$topTipMargin, bottomTipHeight=$bottomTipHeight, bottomTipMargin=$bottomTipMargin, lineSpacingMultiplier=$lineSpacingMultiplier)"
    }


}

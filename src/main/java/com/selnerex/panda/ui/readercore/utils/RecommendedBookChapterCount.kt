/*
 * Decides on which chapters a recommended book is shown, using a chapter interval read from MMKV
 * settings and one lazily created shared instance. The first show is counted from firstChapter,
 * and later shows are counted from the last chapter where one was shown. reset clears both values
 * so counting starts over.
 */
package com.selnerex.panda.ui.readercore.utils

import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager

import kotlin.math.abs

val recommendedBookChapterCount: RecommendedBookChapterCount by lazy {
    RecommendedBookChapterCount()
}

class RecommendedBookChapterCount {
    private var lastShowChapter = -1

    /**
     * 第一章
     */
    var firstChapter: Int = -1
        set(value) {
            // firstChapter is fixed once it holds a real value; after that, only assigning -1 can
            // change it.
            field = if (field == -1 || value == -1) {
                value
            } else {
                field
            }
        }

    /**
     * 当前章节是否需要展示推荐
     *
     * @param chapter 章节数
     */
    fun isShouldShowBook(chapter: Int): Boolean {
        //单位（章）
        val chapterCount = MMKVDefaultManager.getInstance().readPageRecommendedBookNum
        LogUtils.logd( "推荐书籍章节数配置 $chapterCount chapter:$chapter firstChapter:$firstChapter")
        if (chapterCount <= 0) {
            lastShowChapter = chapter
            return false
        }
        if (lastShowChapter == -1) {
            // With an interval of 5 and firstChapter 10, the first show comes at chapter 14
            // (distance 4 = 5 - 1); each later show needs a distance of 5, so the next comes at
            // 19.
            if (abs(chapter - firstChapter) >= chapterCount - 1) {
                lastShowChapter = chapter
                return true
            }
        } else if (abs(chapter - lastShowChapter) >= chapterCount) {
            lastShowChapter = chapter
            return true
        }
        // Asking again about the chapter that last showed a book returns true, so that chapter
        // keeps its recommendation.
        return lastShowChapter == chapter
    }

    fun reset() {
        LogUtils.logd( "推荐书籍章节数重置")
        lastShowChapter = -1
        firstChapter = -1
    }
}

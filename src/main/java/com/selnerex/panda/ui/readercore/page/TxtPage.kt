/*
 * Represents one page of a chapter: its paragraph texts, view factories, ad views and selectable
 * clauses, with instances reused through a synchronized singly linked pool capped at 50. obtain()
 * pops the pool head or builds a new page, and recycle() pushes the page back if there is room and
 * it is not already linked, then clears it with reset(). initClause() lazily cuts textList into
 * Clause ranges: one per paragraph on title pages, otherwise at sentence punctuation. setSelect
 * and notifyShowSelectColor fire the callback stored at the clause's paragraph index in its owning
 * page's selectChangeCallback list.
 */
package com.selnerex.panda.ui.readercore.page

import com.selnerex.config.tool.LogUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import kotlin.math.min

/**
 * 一章可能会存在多个textPage
 * */
class TxtPage private constructor() {

    /**
     * Paragraphs of the page; a Clause's textIndex indexes this list and its start/end are offsets
     * inside that paragraph.
     */
    val textList = mutableListOf<CharSequence>()
    val textViews = mutableListOf<(TxtPage) -> Texts>()
    /**
     * reset() recycles each ad view before clearing the list.
     */
    val adView = mutableListOf<AdViewGroup>()

    // 在章节位置
    var position = 0

    // 该章节标题
    var title: String? = null

    // 内容分类标志, 正文,广告,封面
    var contentType = CONTENT_TYPE_INVALID
    var chapterIndex = 0

    var bookTitle: String? = null

    /**
     * Copy-on-write, so notifyShowSelectColor iterates a snapshot even if setSelect adds clauses
     * meanwhile.
     */
    val selectClauseList = CopyOnWriteArrayList<Clause>()
    /**
     * Indexed by paragraph: entry i is invoked for clauses whose textIndex is i; a missing index
     * is skipped through getOrNull.
     */
    val selectChangeCallback = CopyOnWriteArrayList<((clause: Clause) -> Unit)>()
    var nextPage: TxtPage? = null

    /**
     * Filled once by initClause; each Clause's index is its position in this list when added.
     */
    val clauseList = mutableListOf<Clause>()

    var souGouCount = 0

    /**
     * Pool link to the next pooled page; null while the page is in use.
     */
    private var next: TxtPage? = null

    /**
     * The type codes are distinct powers of two, but isFullScreenAd and isHeadpage compare with
     * equality, so a combined value matches neither.
     */
    companion object {
        // 无效
        const val CONTENT_TYPE_INVALID = 0

        // 默认的,正文的
        const val CONTENT_TYPE_COMMON = 1

        // 全屏广告 页面
        const val CONTENT_TYPE_FULL_SCREEN_AD = 2

        // 该页是该章节的封面内容
        const val CONTENT_TYPE_TITLE = 4

        // 该页是该章节的最后一页
        const val CONTENT_TYPE_LAST = 8

        // 插页
        const val CONTENT_TYPE_INTER_CHAPTER = 16

        // 图文信息页
        const val CONTENT_TYPE_PHOTO_TEXT = 32

        // 独立广告页
        const val CONTENT_TYPE_INDEPENDENT_AD = 64

        // VIP引导页
        const val CONTENT_TYPE_VIP_TIP = 128

        // 当章节结束
        const val CONTENT_TYPE_CHAPTER_END = 1024

        // 多章广告
        const val CONTENT_TYPE_INTER_CHAPTER_5 = 1024 * 2

        // 当章节结束，相关推荐
        const val CONTENT_TYPE_CHAPTER_END_RECOMMEND = 1024 * 4

        /**
         * 最大池容量
         */
        private const val sMaxPoolSize = 50

        /**
         * 锁对象
         */
        private val sPoolSync = Any()

        /**
         * 对象池中目前个数
         */
        private var sPoolSize = 0

        /**
         * 对象池根节点
         */
        private var sPool: TxtPage? = null

        /**
         * Pages taken from the pool were already cleared by recycle(); a new page is built outside
         * the lock only when the pool is empty.
         */
        @JvmStatic
        fun obtain(): TxtPage {
            synchronized(sPoolSync) {
                val m = sPool
                if (m != null) {
                    sPool = m.next
                    m.next = null
                    sPoolSize--
                    return m
                }
            }
            return TxtPage()
        }

        /**
         * 释放根节点
         */
        fun release() {
            // Drops the whole chain at once; later recycles start counting from zero again.
            sPool = null
            sPoolSize = 0
        }

    }

    /**
     * Covers characters [start, end) of paragraph textIndex in txtPage.
     */
    class Clause(
        var txtPage: TxtPage,
        var index: Int = -1,
        var textIndex: Int,
        var start: Int,
        var end: Int,
        //   自然段完整。
        var intact: Boolean = true
    ) {
        var select: Boolean = false
    }

    /**
     * Follows next links recursively from test; recursion depth equals the chain length.
     */
    private fun contain(test: TxtPage?, target: TxtPage?): Boolean {
        if (test == null) {
            return false
        }
        if (test == target) {
            return true
        }
        return contain(test.next, target)
    }

    /**
     * Restores the state of a freshly built page; recycle() calls it under the pool lock.
     */
    private fun reset() {
        souGouCount = 0
        position = 0
        title = null
        contentType = CONTENT_TYPE_INVALID
        chapterIndex = 0
        bookTitle = null
        adView.forEach {
            it.recycle()
        }
        adView.clear()
        textViews.clear()
        textList.clear()
        selectClauseList.clear()
        selectChangeCallback.clear()
        clauseList.clear()
        nextPage = null
    }

    /**
     * Emits 50-character chunks, one per recursion. Example: a 120-character paragraph gives
     * [0,50), [50,100), [100,120), then startIndex 150 stops it.
     */
    private fun split(textIndex: Int, text: CharSequence, startIndex: Int) {
        if (startIndex >= text.length - 1) {
            return
        }
        if (text.length > 50) {
            val clause = Clause(
                this,
                clauseList.size,
                textIndex,
                startIndex,
                min(startIndex + 50, text.length)
            )
            clauseList.add(clause)
            split(textIndex, text, startIndex + 50)
        } else {
            val clause = Clause(
                this,
                clauseList.size,
                textIndex,
                startIndex,
                text.length
            )
            clauseList.add(clause)
        }
    }

    fun initClause() {
        // Runs once per page; a second call keeps the existing clauses.
        if (clauseList.isNotEmpty()) {
            return
        }
        if (isHeadpage()) {
            textList.forEachIndexed { index, charSequence ->
                val clause =
                    Clause(this, clauseList.size, index, 0, charSequence.length)
                clauseList.add(clause)
            }
        } else {
            // The matched mark ends the clause, since end is m.end().
            val p = Pattern.compile("[。！；？…]")
            var charSize = 0
            textList.forEachIndexed { index, charSequence ->
                val m = p.matcher(charSequence)
                var lastIndex = 0
                while (m.find()) {
                    // A boundary fewer than 3 characters past the last one is skipped, so that
                    // text joins the next clause. Example: lastIndex 10, match end 12 gives 2 and
                    // lastIndex stays 10.
                    if (m.end() - lastIndex > 2) {
                        val clause = Clause(this, clauseList.size, index, lastIndex, m.end())
                        clauseList.add(clause)
                        lastIndex = m.end()
                    }
                }
                // Running total of paragraph lengths, compared against the title length for
                // intact.
                charSize += charSequence.length
                // Handles text after the last boundary only when at least two characters remain.
                if (lastIndex + 1 < charSequence.length) {
                    // A tail of exactly two characters is appended to the previous clause of the
                    // same paragraph instead of standing alone.
                    if (charSequence.length - lastIndex <= 2 && clauseList.isNotEmpty() && clauseList.last().textIndex == index) {
                        val clause = clauseList.last()
                        clause.end = charSequence.length
                        clause.intact = title != null && charSize == title!!.length
                    } else {
                        clauseList.add(
                            Clause(
                                this,
                                clauseList.size,
                                index,
                                lastIndex,
                                charSequence.length,
                                title != null && charSize == title!!.length
                            )
                        )
                    }
                }
            }
            if (clauseList.isEmpty() && textList.isNotEmpty()) {
                textList.forEachIndexed { index, charSequence ->
                    split(index, charSequence, 0)
                }
            }
        }
    }

    fun isFullScreenAd(): Boolean {
        return contentType == CONTENT_TYPE_FULL_SCREEN_AD
    }

    /**
     * 是封面页吗
     */
    fun isHeadpage(): Boolean {
        return contentType == CONTENT_TYPE_TITLE
    }

    /**
     * Each clause's callback is looked up on its own txtPage, which may differ from this page.
     */
    fun notifyShowSelectColor() {
        selectClauseList.forEach {
            it.txtPage.selectChangeCallback.getOrNull(it.textIndex)
                ?.invoke(it)
        }
    }

    /**
     * 释放资源
     */
    fun recycle() {
        // reset() runs whether or not the page was pooled, so a page rejected for capacity or as a
        // duplicate is still cleared.
        synchronized(sPoolSync) {
            if (sPoolSize < sMaxPoolSize) {
                if (contain(sPool, this)) {
                    LogUtils.logi("already contain")
                } else {
                    next = sPool
                    sPool = this
                    sPoolSize++
                }
            }
            reset()
        }
    }

    /**
     * Clause does not override equals, so contains checks identity; select = false only records
     * the clause without firing its callback, and nothing here removes it.
     */
    fun setSelect(select: Boolean = true, clause: Clause) {
        if (!selectClauseList.contains(clause)) {
            selectClauseList.add(clause)
        }
        if (select) {
            clause.txtPage.selectChangeCallback.getOrNull(clause.textIndex)?.invoke(clause)
        }
    }

    override fun toString(): String {
        return "TxtPage{" +
                "position=" + position +
                ", title='" + title + '\''.toString() +
                ", chapterIndex=" + chapterIndex +
                ", bookTitle='" + bookTitle + '\''.toString() +
                ", isHeadPage=" + isHeadpage() +
                ", contentType=" + contentType +
                '}'.toString()
    }
}

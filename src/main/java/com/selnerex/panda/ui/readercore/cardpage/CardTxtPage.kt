/*
 * Holds one card page of a chapter: its text pieces, factories for their text views, book intro
 * pages and the selection clauses that split those texts. Pages are pooled like CardTexts: obtain
 * pops from a synchronized free list of up to 50 pages linked through next, and recycle pushes the
 * page back and then clears its fields through reset. notifyShowSelectColor passes each selected
 * clause to the callback that sits at that clause's textIndex in the clause's own page.
 */
package com.selnerex.panda.ui.readercore.cardpage

import com.selnerex.config.tool.LogUtils

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.min

class CardTxtPage private constructor() {

    companion object {
        const val CONTENT_TYPE_INVALID = 0
        const val CONTENT_TYPE_COMMON = 1    //普通文本
        const val CONTENT_TYPE_TITLE = 4
        private var sPool: CardTxtPage? = null
        private var sPoolSize = 0
        private val sPoolSync = Any()
        private const val sMaxPoolSize = 50

        @JvmStatic
        fun obtain(): CardTxtPage {
            synchronized(sPoolSync) {
                sPool?.let {
                    sPool = it.next
                    it.next = null
                    sPoolSize--
                    return it
                }
            }

            return CardTxtPage()
        }

        fun release() {
            sPool = null
        }
    }








    var position = 0                            //同一章中所在的页面 position

    var title: String? = null

    var contentType = CONTENT_TYPE_INVALID

    var chapterIndex = 0

    var bookTitle: String? = null

    var souGouCount = 0

    val textList = mutableListOf<CharSequence>()

    val textViews: MutableList<(CardTxtPage) -> CardTexts> = mutableListOf()

    var nextPage: CardTxtPage? = null

    private var isHeadpage: Boolean = false

    private var next: CardTxtPage? = null

    /**
     * Decided by contentType alone.
     */
    fun isHeadpage(): Boolean {
        return contentType == CONTENT_TYPE_TITLE
    }

    private fun contain(page: CardTxtPage?, query: CardTxtPage?): Boolean {
        page ?: return false
        return page == query || contain(page.next, query)
    }

    val selectClauseList: CopyOnWriteArrayList<Clause> = CopyOnWriteArrayList()

    /**
     * Looked up by a clause's textIndex, so each callback's position must match the text it
     * serves.
     */
    val selectChangeCallback: CopyOnWriteArrayList<(Clause) -> Unit> = CopyOnWriteArrayList()

    val clauseList: MutableList<Clause> = mutableListOf()

    val bookIntroView = mutableListOf<CardBookIntroPage>()

    /**
     * Appends clauses of 50 characters starting at from, using recursion. For length 120 it gives
     * [0,50), [50,100) and [100,120); texts of 50 characters or fewer give one clause. A
     * one-character text gives none, because 0 is not below length - 1.
     */
    private fun split(
        textIndex: Int, text: CharSequence, from: Int
    ) {
        if (from >= (text.length - 1)) {
            return
        }
        if (text.length > 50) {
            val to = from + 50
            val clause = Clause(this, clauseList.size, textIndex, from, min(to, text.length))
            clauseList.add(clause)
            split(textIndex, text, to)
        } else {
            val clause = Clause(this, clauseList.size, textIndex, from, text.length)
            clauseList.add(clause)
        }

    }

    /**
     * Leaves next unchanged, since it is the pool link that recycle has just set.
     */
    private fun reset() {
        position = 0
        title = null
        contentType = CONTENT_TYPE_INVALID
        chapterIndex = 0
        bookTitle = null
        souGouCount = 0
        bookIntroView.clear()
        textViews.clear()
        textList.clear()
        selectClauseList.clear()
        selectChangeCallback.clear()
        clauseList.clear()
        nextPage = null
    }

    fun notifyShowSelectColor() {
        selectClauseList.forEach { clause ->
            val callback = clause.txtPage.selectChangeCallback.getOrNull(clause.textIndex)
            callback?.invoke(clause)
        }
    }


    fun recycle() {
        synchronized(sPoolSync) {
            // Same pooling as CardTexts.recycle; the contain check keeps a page from being pushed
            // twice.
            if (sPoolSize < sMaxPoolSize) {
                if (!contain(sPool, this)) {
                    next = sPool
                    sPool = this
                    sPoolSize++
                } else {
                    LogUtils.logi("already contain")
                }
            }
            reset()
        }
    }

    fun setHeadpage(headpage: Boolean) {
        isHeadpage = headpage
    }

    override fun toString(): String {
        return "TxtPage{" + "position=" + position +
                ", title='" + title + '\'' +
                ", chapterIndex=" + chapterIndex +
                ", bookTitle='" + bookTitle + '\'' +
                ", isHeadPage=" + isHeadpage() +
                ", contentType=" + contentType +
                '}'
    }

    /**
     * A character range [start, end) within textList[textIndex]; index is its position in
     * clauseList when split creates it.
     */
    class Clause(
        var txtPage: CardTxtPage,
        var index: Int = -1,
        var textIndex: Int,
        var start: Int,
        var end: Int,
        var intact: Boolean = true
    ) {
        var select = false
    }
}

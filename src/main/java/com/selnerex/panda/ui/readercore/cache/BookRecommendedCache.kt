/*
 * Keeps one BookView built ahead of time and hands it out when there is enough height, building a
 * replacement on each hand-out. Setting bookId rebuilds the pending view. chapterPos is copied
 * into a view only at the moment that view is built.
 */
package com.selnerex.panda.ui.readercore.cache

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R

class BookRecommendedCache(
    private val context: Context,
    book_id: String
) : LifecycleObserver {

    /**
     * 下一次取出的推荐书籍视图
     */
    private var bookView: BookView? = null

    var bookId: String = book_id
        set(value) {
            LogUtils.logi("book id $value")
            field = value
            //更新view
            bookView = createView()
        }

    var chapterPos = 0
    val minHeight: Int

    /**
     * null 不展示
     */
    fun getBookRecommendedView(availableHeight: Int): View? {
        // Returning null here leaves the pending view in place, so the next call that has enough
        // room still gets it.
        if (availableHeight < minHeight) {
            //可用空间不足以展示推荐书籍
            LogUtils.logi("推荐书籍可用高度不足")
            return null
        }
        // Each successful call returns a different view instance, because a fresh one replaces it
        // right away.
        val res = bookView
        bookView = createView()
        return res
    }

    private fun createView(): BookView {
        val bookView = BookView(context)
        bookView.chapterPos = chapterPos
        bookView.bookId = bookId
        return bookView
    }

    /**
     * This runs after the field initializers. The bookId assignment goes through the setter and
     * builds the first view while chapterPos is still 0. minHeight is read from resources
     * afterwards.
     */
    init {
        bookId = book_id
        chapterPos = 1
        minHeight = context.getResources().getDimensionPixelSize(R.dimen.px_496)
    }
}

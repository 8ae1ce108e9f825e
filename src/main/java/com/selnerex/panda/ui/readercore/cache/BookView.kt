/*
 * A frame layout that inflates the end-of-chapter recommended-book card and stays invisible until
 * refresh fills its title, cover, author, intro and shelf icon from a BookInfo. The bookId setter
 * and onAttachedToWindow both lead to getBookInfo, but only while attached and only for a
 * non-empty id. An id set before attachment is therefore fetched once the view joins the window.
 * The isAttached flag, toggled by the attach and detach callbacks, also decides whether refresh
 * reports the book to SettingManager.
 */
package com.selnerex.panda.ui.readercore.cache

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.libraries.BookInfo
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

class BookView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var bookInfo: BookInfo? = null
    var bookId: String = ""
        set(bookId) {
            // Assigning the same id does nothing. A new id is stored at once, but the cached info
            // is dropped and refetched only while attached and only when the id is non-empty.
            // While detached, any old bookInfo is kept.
            if (bookId != field) {
                field = bookId
                if (isAttached && bookId.length > 0) {
                    bookInfo = null
                    getBookInfo()
                }
            }
        }

    private var isAttached = false

    var chapterPos = 1

    private val bookInfoDisposable = AtomicReference<Disposable>()

    /**
     * 当前书籍是否已在书架中
     */
    private val inShelf: Boolean
        get() {
            // SettingManager is asked directly first. Otherwise shelfInfos is scanned, and it is
            // loaded from storage when the in-memory list is null or empty. With a null bookInfo,
            // any shelf entry whose bookId is null also counts as a match.
            if (SettingManager.instance.isInShelf(bookInfo?.bookId)) return true
            var shelfInfos: List<BookInfo?>? = SettingManager.instance.shelfInfos
            if (shelfInfos == null || shelfInfos.isEmpty()) shelfInfos = SettingManager.instance.getShelfInfosFromSd()
            val info = shelfInfos?.firstOrNull { bookInfo?.bookId == it?.bookId }
            return info != null
        }

    @SuppressLint("SetTextI18n")
    private fun refresh(info: BookInfo?) {
        // Only the report depends on attachment; the views below are filled either way.
        if (isAttached) {
            SettingManager.instance.setBookReportInfo(info)
        }

        LogUtils.logi(
            "isAttached：$isAttached bookId:${info?.bookId} book_title:${info?.bookTitle} bookInfo :$info "
        )
        (findViewById<View>(R.id.book_title) as TextView).text = info?.bookTitle ?: ""
        GlideLoadUtils
            .getInstance()
            .glideLoad(context, info?.coverUrl, findViewById<ImageView>(R.id.book_cover), false)
        (findViewById<View>(R.id.book_author) as TextView).text = "${info?.authorName} ${context.getString(R.string.by_text)}"
        (findViewById<View>(R.id.book_desc) as TextView).text = if (info?.bookIntro.isNullOrEmpty()) "" else Html.fromHtml(info?.bookIntro)
        // The icon is only switched when the book is on the shelf; otherwise the layout's own
        // image stays.
        if (inShelf) {
            (findViewById<View>(R.id.add_shelf) as ImageView).setImageResource(R.drawable.bookstore_exclusive_add_icon)
        }
        findViewById<ImageView>(R.id.add_shelf).setOnClickListener { }
        visibility = View.VISIBLE
        setOnClickListener { v: View? ->
            LogUtils.logi(
                "点击章节末尾推荐书籍 bookId:${info?.bookId} book_title:${info?.bookTitle} content_id:${info?.contentId} c_order:${info?.cOrder}"
            )
        }
    }

    private fun getBookInfo() {
    }

    /**
     * Fetching on attach covers ids assigned while detached, as long as bookInfo is still null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        if (bookInfo == null && bookId.length > 0) {
            getBookInfo()
        }
        // Registration is rejected while this view declares no subscriber methods; the view works without it.
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            LogUtils.logi("BookView event registration skipped: ${e.message}")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag first means a later bookId change no longer triggers a fetch.
        isAttached = false
        EventBus.getDefault().unregister(this)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.readercore_book_reader_recommended_layout, this, true)
        visibility = View.INVISIBLE
    }
}

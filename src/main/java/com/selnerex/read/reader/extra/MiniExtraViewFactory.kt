/*
 * Builds the extra pages the reader shows for a mini book: a first page with book info, a last
 * page, and a bottom strip for content pages. measure gives each page type's height, and fillView
 * inflates the matching layout into the given ExtraView, using ActivityMgr.firstActivity() as the
 * Context. Each layout's shelf button calls addToBookSelf from a GlobalScope coroutine and stores
 * the job in the view's needCloseJob, and the view's onRecycle cancels those jobs. The book field
 * must be set before fillView runs, or nothing is added.
 */
package com.selnerex.read.reader.extra

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.db.reading.ReaderApi
import app.reader.chapter.ExtraPageType
import app.reader.chapter.ExtraViewFactory
import com.tellefen.model.book.BookBriefBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.toRequestBody
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadingExtraMiniBookInfoBinding
import com.selnerex.read.databinding.ReadingExtraMiniReaderBottomBinding
import com.selnerex.read.databinding.ReadingExtraMiniReaderLastBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegates CoroutineScope to a scope on Dispatchers.Main, while the shelf requests below are
 * launched in GlobalScope.
 */
class MiniExtraViewFactory : CoroutineScope by CoroutineScope(Dispatchers.Main), ExtraViewFactory {

    /**
     * Book shown on every page; each generate method returns without adding a view while it is
     * null.
     */
    var book: BookBriefBean? = null
    /**
     * Run when the last page's read area is clicked; while it is null that click does nothing.
     */
    var callback: (() -> Unit)? = null

    /**
     * Posts the book id as a request body to addBookCase and passes isSuccess to callBack on the
     * main thread. Any exception, such as a network failure, is reported as false instead.
     */
    suspend fun addToBookSelf(book: BookBriefBean, callBack: (Boolean) -> Unit) {
        try {
            val success = RetrofitClient.getRetrofit(RetrofitClient.getOkHttpClient(), AppConfig.ENVIRONMENT.baseUrl)
                .create(ReaderApi::class.java)
                .addBookCase(mapOf("bookId" to book.id).toRequestBody())
                .isSuccess()
            // Callers launch this in GlobalScope, which runs on Dispatchers.Default, so this
            // switch keeps the toast and view work in callBack on the main thread.
            withContext(Dispatchers.Main) {
                callBack(success)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callBack(false)
            }
        }
    }

    override fun prepare() {

    }

    /**
     * Height in pixels each page type takes. The first page fills the whole given height, while
     * the last page and the content strip take 64dp each, for example 192 px at density 3. Any
     * other type takes none.
     */
    override fun measure(type: ExtraPageType, value: Any?, width: Float, height: Float): Float {

        return when (type) {
            ExtraPageType.BOOK_MINI_FIRST -> height
            ExtraPageType.BOOK_MINI_LAST -> 64.dp2px().toFloat()
            ExtraPageType.BOOK_MINI_CONTENT -> 64.dp2px().toFloat()
            else -> 0f
        }
    }

    /**
     * Draws nothing if ActivityMgr.firstActivity() returns null or the type is not one of the
     * three mini types.
     */
    override fun fillView(type: ExtraPageType, value: Any?, width: Float, height: Float, parentView: ExtraView) {
        when (type) {
            ExtraPageType.BOOK_MINI_FIRST -> {
                ActivityMgr.firstActivity()?.generateBookFirstView(width, height, parentView)
            }
            ExtraPageType.BOOK_MINI_LAST -> {
                ActivityMgr.firstActivity()?.generateReaderLastView(width, height, parentView)
            }
            ExtraPageType.BOOK_MINI_CONTENT -> {
                ActivityMgr.firstActivity()?.generateReaderBottomView(width, height, parentView)
            }
            else -> {}
        }
    }

    /**
     * Inflates the book info layout without attaching it, binds book to it, then adds the root to
     * view.
     */
    fun Context.generateBookFirstView(width: Float, height: Float, view: ExtraView) {
        val book = book ?: return
        val bookInfo: ReadingExtraMiniBookInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.reading_extra_mini_book_info,
            view,
            false
        )
        // Limit the introduction to the lines that fit into its laid-out height
        bookInfo.tvIntro.post {
            // A text that fits keeps all its lines; a longer one is cut before the line that
            // getLineForVertical finds at the view's own height, so only the lines that fit are
            // kept. If there is no layout yet, the exception path sets the limit to 0.
            bookInfo.tvIntro.maxLines = try {
                bookInfo.tvIntro.layout.let { if (it.height <= bookInfo.tvIntro.height) it.lineCount else it.getLineForVertical(bookInfo.tvIntro.height) }
            } catch (e: Exception) {
                0
            }
        }
        bookInfo.book = book
        view.addView(bookInfo.root)
        // The launched job is kept in needCloseJob so that recycling the view cancels a request
        // still in flight. On success the toast is shown and inBookShelf is set on the same book
        // object the field holds.
        bookInfo.viewBookShelfArea.setOnClickListener {
            AppTool.singleClick(it) {
                view.needCloseJob.add(GlobalScope.launch {
                    this@MiniExtraViewFactory.addToBookSelf(book) { success ->
                        if (success) {
                            showToast(bookInfo.root.resources.getString(R.string.main_join_book_shelf_success))
                            book.inBookShelf = true
                        }
                    }
                })
            }
        }
        // Assigning here replaces any earlier onRecycle on this view; cancelling jobs that already
        // finished has no effect.
        view.onRecycle = {
            view.needCloseJob.forEach {
                it.cancel()
            }
        }
    }

    /**
     * Last page: the same shelf button flow as the first page, plus a read area that runs
     * callback.
     */
    fun Context.generateReaderLastView(width: Float, height: Float, view: ExtraView) {
        val book = book ?: return
        val readLastExtra: ReadingExtraMiniReaderLastBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.reading_extra_mini_reader_last,
            view,
            false
        )
        readLastExtra.bookBrief = book
        view.addView(readLastExtra.root)
        readLastExtra.bookShelfArea.setOnClickListener {
            AppTool.singleClick(it) {
                // Same job tracking as the first page, so onRecycle can cancel a pending shelf
                // request from this page.
                view.needCloseJob.add(GlobalScope.launch {
                    this@MiniExtraViewFactory.addToBookSelf(book) { success ->
                        if (success) {
                            showToast(readLastExtra.root.resources.getString(R.string.main_join_book_shelf_success))
                            book.inBookShelf = true
                        }
                    }
                })
            }
        }
        // singleClick wraps the handler, and a null callback makes the click a no-op.
        readLastExtra.readArea.setOnClickListener {
            AppTool.singleClick(it) {
                callback?.invoke()
            }
        }
        view.onRecycle = {
            view.needCloseJob.forEach {
                it.cancel()
            }
        }
    }

    /**
     * Bottom strip for content pages; its whole area acts as the shelf button.
     */
    fun Context.generateReaderBottomView(width: Float, height: Float, view: ExtraView) {
        val book = book ?: return
        val bottomExtra: ReadingExtraMiniReaderBottomBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.reading_extra_mini_reader_bottom,
            view,
            false
        )
        bottomExtra.book = book
        view.addView(bottomExtra.root)
        bottomExtra.viewBottomArea.setOnClickListener {
            AppTool.singleClick(it) {
                // Same request, toast and inBookShelf update as the other two pages.
                view.needCloseJob.add(GlobalScope.launch {
                    this@MiniExtraViewFactory.addToBookSelf(book) { success ->
                        if (success) {
                            showToast(bottomExtra.root.resources.getString(R.string.main_join_book_shelf_success))
                            book.inBookShelf = true
                        }
                    }
                })
            }
        }
        // Cancels every shelf request started from this strip once the view is recycled.
        view.onRecycle = {
            view.needCloseJob.forEach {
                it.cancel()
            }
        }
    }

}

/*
 * Binds book cards and swaps each card's intro for its first chapter's text as the view delivers
 * it. Requests run one at a time in position order. requestNext marks a position pending and asks
 * the view. setReaderPageLoad clears that mark, stores the text if the same book still sits there,
 * and moves on to the next position. convert starts the chain from the card it binds.
 */
package com.selnerex.panda.adapter.bookstore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.panda.R
import java.io.File

/**
 * 书城独家: one card a book with its first chapter shown inline. Cards ask the view for their
 * chapter one at a time (the view keeps one current book), and show the text that
 * setReaderPageLoad hands back for their position.
 */
class BookStoreExclusiveQuickAdapter(
    layoutResId: Int,
    data: MutableList<BookStoreBookListBean?>?,
    private val exclusiveView: BookStoreExclusiveView
) : BaseQuickAdapter<BookStoreBookListBean?, BaseViewHolder>(layoutResId, data) {

    /**
     * Of these callbacks, the adapter itself calls only requestChapter.
     */
    interface BookStoreExclusiveView {
        fun readerChapterContent(simpleChapterBean: SimpleChapterBean, adapterPosition: Int)
        fun requestChapter(bookId: String, chapterIndex: Int, pos: Int)
        fun showChapterContent(text: String?, chapterIndex: Int, localChapterIndex: Int)
    }

    /**
     * Chapter text keyed by adapter position, so an entry belongs to whichever book held that
     * position when it was stored.
     */
    private val pageTexts = HashMap<Int, String>()

    /** Position whose chapter is being fetched; null when no request is running. */
    private var pendingPosition: Int? = null

    fun clearPageLoader() {
        pageTexts.clear()
        pendingPosition = null
    }

    fun setReaderPageLoad(bookId: String?, chapterIndex: Int, position: Int, text: String?, chapterFile: File?) {
        // The mark is cleared before the checks, so an answer that gets dropped still frees the
        // queue.
        pendingPosition = null
        val content = chapterFile?.readText() ?: text
        // An answer for position 3 that arrives after a different book has moved there is dropped,
        // and the scan resumes at 4.
        if (content != null && position < data.size && data[position]?.bookId == bookId) {
            pageTexts[position] = content
            notifyItemChanged(position)
        }
        // The scan continues after the answered position; earlier gaps are filled only when a
        // convert restarts the scan from them.
        requestNext(position + 1)
    }

    private fun requestNext(from: Int) {
        if (pendingPosition != null) return
        for (position in from until data.size) {
            val bookId = data[position]?.bookId
            // Cards with no bookId, and cards whose text is already loaded, are skipped.
            if (!bookId.isNullOrEmpty() && !pageTexts.containsKey(position)) {
                pendingPosition = position
                exclusiveView.requestChapter(bookId, 1, position)
                return
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BookStoreBookListBean?) {
        GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl, holder.getView(R.id.bookStore_exclusiveBookPic), false)
        holder.setText(R.id.bookStore_exclusiveBookName, item?.bookTitle)
            .setText(R.id.bookStore_exclusiveAuthor, item?.authorName)
            .setText(R.id.bookStore_exclusiveContent, pageTexts[holder.adapterPosition] ?: item?.bookIntro)
            .setText(R.id.bookStore_rightView, context.getString(R.string.main_read_all_txt))
        convertShelfState(holder, item)
        // asked after this layout pass: a chapter already cached comes back at once and changes an item
        val position = holder.adapterPosition
        // The scan starts at the bound card, so only it and the cards after it are asked for.
        holder.itemView.post { requestNext(position) }
    }

    /**
     * A payload bind refreshes only the shelf label and starts no request.
     */
    override fun convert(holder: BaseViewHolder, item: BookStoreBookListBean?, payloads: List<Any>) {
        convertShelfState(holder, item)
    }

    private fun convertShelfState(holder: BaseViewHolder, item: BookStoreBookListBean?) {
        holder.setText(
            R.id.bookStore_leftView,
            context.getString(if (item?.isCollect == 1) R.string.main_have_join_shelf_txt else R.string.main_join_shelf_txt)
        )
    }
}

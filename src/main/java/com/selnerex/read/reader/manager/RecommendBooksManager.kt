/*
 * Builds the end-of-chapter book recommendation views for the reader. One function shows a single
 * recommended book and the other shows three. Each one inflates a data-binding layout, fills the
 * title, intro, covers and shelf buttons from the recommendation bean, and attaches the root to
 * the ExtraView. Adding a book to the shelf and opening a book are handed to the caller's lambdas.
 * When addLibrary reports success, the button is updated and the bean's isCollect is set to 1, so
 * the bean holds the shelf state. The ExtraView's onRecycle removes the inflated root again.
 */
package com.selnerex.read.reader.manager

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.image.load
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadExtraBookChapterRecommendAloneBinding
import com.selnerex.read.databinding.ReadExtraBookChapterRecommendComplexBinding
import com.selnerex.read.reader.extra.ExtraView
import com.selnerex.read.view.ReadCoreActivity

/**
 * 章节尾页推荐
 */
object RecommendBooksManager {

    /**
     * 单本书推荐视图
     */
    fun aloneRecommendBookView(
        activity: ReadCoreActivity,
        data: BookRecommendItemResponseBean,
        parentView:ExtraView,
        offsetX: Float,
        offsetY: Float,
        addLibrary: (String, (Boolean) -> Unit) -> Unit,
        openOtherBook: (String) -> Unit) {
        // Inflated with attachToParent false so the views can be filled first, then added
        // explicitly to parentView further down.
        val binding = DataBindingUtil.inflate<ReadExtraBookChapterRecommendAloneBinding>(
            LayoutInflater.from(activity),
            R.layout.read_extra_book_chapter_recommend_alone,
            parentView,
            false,
        )
        // These binding variables feed the layout's own expressions; the page style is read from
        // the reader config of the hosting ExtraView.
        binding.recommendItem = data
        binding.pageStyle = parentView.readerConfig.pageStyle
        binding.presenter = activity
        // A null or empty recommendation title falls back to the default recommendation title
        // string.
        binding.tvTitle.text =
            if (data.title.isNullOrEmpty()) activity.getString(R.string.read_recommend_title) else data.title
        binding.tvComment.text = data.intro
        val loadConfig = ImageLoadConfig.Builder()
            .setLoadType(ImageLoadConfig.LoadType.CORNER)
            .setCorner(8)
            .build()
        // A missing book or missing cover URL becomes an empty string, so load always gets a
        // non-null URL.
        val coverUrl = data.book?.coverUrl ?: ""
        binding.ivBookCover.load(coverUrl, loadConfig)
        binding.tvBookName.text = data.book?.bookTitle
        // Anything other than exactly 1 counts as not on the shelf, including null, 0 or 2. Those
        // get the solid button and the join-shelf label.
        if (data.book?.isCollect == null || data.book?.isCollect != 1) {
            binding.tvAddLibrary.setBackgroundResource(R.drawable.shape_reader_recommend_btn_solid)
            binding.tvAddLibrary.text = activity.resources.getString(R.string.main_join_shelf_txt)
        } else {
            binding.tvAddLibrary.setBackgroundResource(R.drawable.shape_reader_recommend_btn_solid_no)
            binding.tvAddLibrary.text = activity.resources.getString(R.string.main_have_join_shelf_txt)
        }
        // Tapping the title area opens the recommended book by its id. Nothing is opened when the
        // book or its id is null.
        binding.titleTextLeft.setOnClickListener {
            binding.tvAddLibrary.isClickable = false
            data.book?.let { book ->
                book.bookId?.let { openOtherBook.invoke(it) }
            }
        }
        // The add listener is only installed when the book starts out not collected, so a book
        // already on the shelf gets a button with no click handler.
        if (data.book?.isCollect == null || data.book?.isCollect != 1) {
            binding.tvAddLibrary.setOnClickListener {
                // Disabled before the asynchronous add so repeated taps cannot send duplicate
                // requests. The callback turns it back on.
                binding.tvAddLibrary.isClickable = false
                // Checked again at click time because a successful earlier add sets isCollect to
                // 1. Later taps then do nothing even though the listener stays installed.
                if (data.book!=null && (data.book?.isCollect == null || data.book?.isCollect != 1)) {
                    data.book?.bookId?.let { bookId ->
                        addLibrary.invoke(bookId) { isSuccess ->
                            if (isSuccess) {
                                binding.tvAddLibrary.setBackgroundResource(R.drawable.shape_reader_recommend_btn_solid_no)
                                binding.tvAddLibrary.text = activity.resources.getString(R.string.main_have_join_shelf_txt)
                                // Recording the result on the bean keeps the shelf state when this
                                // page is built again from the same data.
                                data.book?.isCollect = 1
                            }
                            // Clickability comes back whether the add succeeded or failed, so a
                            // failed add can be retried.
                            binding.tvAddLibrary.isClickable = true
                        }
                    }
                }
            }
        }
        parentView.addView(binding.root)
        // Recycling the page removes only this inflated root from the ExtraView.
        parentView.onRecycle = {
            parentView.removeView(binding.root)
        }
        // Redraw does nothing, because the content is fully set up once here.
        parentView.onReDraw = { }
    }

    /**
     * 多本书推荐视图
     */
    fun complexRecommendBookView(
        activity: ReadCoreActivity,
        data: BookRecommendItemResponseBean,
        parentView:ExtraView,
        offsetX: Float,
        offsetY: Float,
        addLibrary: (String, (Boolean) -> Unit) -> Unit,
        openOtherBook: (String) -> Unit) {
        val binding = DataBindingUtil.inflate<ReadExtraBookChapterRecommendComplexBinding>(
            LayoutInflater.from(activity),
            R.layout.read_extra_book_chapter_recommend_complex,
            parentView,
            false,
        )
        binding.recommendItem = data
        binding.pageStyle = parentView.readerConfig.pageStyle
        binding.presenter = activity
        binding.tvTitle.text =
            if (data.title.isNullOrEmpty()) activity.getString(R.string.read_recommend_title) else data.title
        binding.tvComment.text = data.intro
        val bookRecommend = data.bookList
        // More than two entries are needed, so at least three. With null or up to two books, only
        // the title and intro are shown, and entries after the third are ignored.
        if (bookRecommend != null && bookRecommend.size > 2) {
            val loadConfig = ImageLoadConfig.Builder()
                .setLoadType(ImageLoadConfig.LoadType.CORNER)
                .setCorner(8)
                .build()
            // A null entry at a position leaves that slot's cover and button unset.
            val item1 = bookRecommend.getOrNull(0)
            if (item1 != null) {
                val coverUrl = item1.coverUrl ?: ""
                binding.ivBookCover1.load(coverUrl, loadConfig)
                // Only isCollect == 1 counts as collected here. That button gets a different
                // label, and tapping it opens the book instead of adding it.
                binding.tvAddLibrary1.text = if (item1.isCollect == 1) {
                    activity.resources.getString(R.string.book_detalis_bottom_layout_text_1)
                } else {
                    activity.resources.getString(R.string.main_join_shelf_txt)
                }
                binding.tvAddLibrary1.setOnClickListener {
                    binding.tvAddLibrary1.isClickable = false
                    // The state is read at click time, so after a successful add the same button
                    // opens the book on the next tap. For example, isCollect going from 0 to 1
                    // switches the action from add to open.
                    if (item1.isCollect == 1) {
                        item1.bookId?.let { bookId ->
                            openOtherBook.invoke(bookId)
                        }
                    } else {
                        item1.bookId?.let { bookId ->
                            addLibrary.invoke(bookId) { isSuccess ->
                                if (isSuccess) {
                                    binding.tvAddLibrary1.text =
                                        activity.resources.getString(R.string.book_detalis_bottom_layout_text_1)
                                    item1.isCollect = 1
                                }
                                // Re-enabled after every add callback, so a failure leaves the
                                // button usable for another attempt.
                                binding.tvAddLibrary1.isClickable = true
                            }
                        }
                    }
                }
            }
            // The second slot repeats the first slot's rules with its own views and entry.
            val item2 = bookRecommend.getOrNull(1)
            if (item2 != null) {
                val coverUrl = item2.coverUrl ?: ""
                binding.ivBookCover2.load(coverUrl, loadConfig)
                binding.tvAddLibrary2.text = if (item2.isCollect == 1) {
                    activity.resources.getString(R.string.book_detalis_bottom_layout_text_1)
                } else {
                    activity.resources.getString(R.string.main_join_shelf_txt)
                }
                binding.tvAddLibrary2.setOnClickListener {
                    binding.tvAddLibrary2.isClickable = false
                    if (item2.isCollect == 1) {
                        item2.bookId?.let { bookId ->
                            openOtherBook.invoke(bookId)
                        }
                    } else {
                        item2.bookId?.let { bookId ->
                            addLibrary.invoke(bookId) { isSuccess ->
                                if (isSuccess) {
                                    binding.tvAddLibrary2.text =
                                        activity.resources.getString(R.string.book_detalis_bottom_layout_text_1)
                                    item2.isCollect = 1
                                }
                                binding.tvAddLibrary2.isClickable = true
                            }
                        }
                    }
                }
            }
            // The third slot repeats the same rules for the entry at index 2.
            val item3 = bookRecommend.getOrNull(2)
            if (item3 != null) {
                val coverUrl = item3.coverUrl ?: ""
                binding.ivBookCover3.load(coverUrl, loadConfig)
                binding.tvAddLibrary3.text = if (item3.isCollect == 1) {
                    activity.resources.getString(R.string.book_detalis_bottom_layout_text_1)
                } else {
                    activity.resources.getString(R.string.main_join_shelf_txt)
                }
                binding.tvAddLibrary3.setOnClickListener {
                    binding.tvAddLibrary3.isClickable = false
                    if (item3.isCollect == 1) {
                        item3.bookId?.let { bookId ->
                            openOtherBook.invoke(bookId)
                        }
                    } else {
                        item3.bookId?.let { bookId ->
                            addLibrary.invoke(bookId) { isSuccess ->
                                if (isSuccess) {
                                    binding.tvAddLibrary3.text =
                                        activity.resources.getString(R.string.book_detalis_bottom_layout_text_1)
                                    item3.isCollect = 1
                                }
                                binding.tvAddLibrary3.isClickable = true
                            }
                        }
                    }
                }
            }
        }
        // Attaching, recycle removal and the empty redraw match the single-book view.
        parentView.addView(binding.root)
        parentView.onRecycle = {
            parentView.removeView(binding.root)
        }
        parentView.onReDraw = { }
    }
}

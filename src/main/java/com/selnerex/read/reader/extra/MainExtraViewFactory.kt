/*
 * Builds the non-text pages that the reader inserts around chapters. measure reports the height
 * for each page type, and fillView populates a supplied ExtraView for the same type and data. Most
 * filling is delegated to the unlock, recommendation and chapter-end managers; the book-first page
 * is built locally. User actions are relayed to the ChapterActionListener. Network lookups run in
 * GlobalScope, and their jobs are stored on the ExtraView, so the view holds what is needed to
 * stop them.
 */
package com.selnerex.read.reader.extra

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.reader.chapter.ChapterActionListener
import app.reader.chapter.ExtraPageType
import app.reader.chapter.ExtraViewFactory
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.network.NetResult
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadExtraBookFirstBinding
import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.manager.ChapterEndManager
import com.selnerex.read.reader.manager.ChapterUnLockManager
import com.selnerex.read.reader.manager.RecommendBooksManager
import com.selnerex.read.view.ReadCoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainExtraViewFactory(
    private val listener: ChapterActionListener,
    //外部需求：网络数据请求
    private val repository: ReadRepository,
) : BaseViewModel(), ExtraViewFactory {

    override fun prepare() {
    }

    /**
     * Returns the page height in pixels. Full-page types reuse the given height, chapter-end types
     * use a fixed 168 dp strip, and unhandled types get 0. For example, with a height of 1600 the
     * guide variant measures 168 dp plus 800.
     */
    override fun measure(type: ExtraPageType, data: Any?, width: Float, height: Float): Float {
        return when (type) {
            ExtraPageType.BOOK_FIRST -> {
                height
            }
            ExtraPageType.CHAPTER_END_COMMENT -> {
                dp2px(168).toFloat()
            }
            ExtraPageType.CHAPTER_END_MORE_HAS_GUIDE -> {
                dp2px(168).toFloat() + height / 2
            }
            ExtraPageType.RECOMMEND_BOOK_ALONE -> {
                height
            }
            ExtraPageType.RECOMMEND_BOOK_COMPLEX -> {
                height
            }
            // With a height of 1600 this gives 1590.
            ExtraPageType.CHAPTER_LOCK, ExtraPageType.CHAPTER_AD_LOCK -> {
                //填充满内容区域
                height - 10
            }
            else -> 0f
        }
    }

    /**
     * The branch is chosen by both type and the runtime class of data. A type paired with
     * mismatched data, or a type with no branch, leaves parentView empty without error. If no
     * ReadCoreActivity is tracked by ActivityMgr, nothing is added.
     */
    override fun fillView(
        type: ExtraPageType,
        data: Any?,
        width: Float,
        height: Float,
        parentView: ExtraView
    ) {
        val mainHomeActivity =
            ActivityMgr.getActivity(ReadCoreActivity::class.java).firstOrNull() ?: return
        // The check narrows the activity to ReadCoreActivity so it can be passed to the builders
        // below.
        if (mainHomeActivity is ReadCoreActivity) {
            when {
                type == ExtraPageType.BOOK_FIRST && data is BookBean -> {
                    generateBookFirstView(mainHomeActivity, width, height, parentView, data)
                }
                (type == ExtraPageType.CHAPTER_LOCK
                        || type == ExtraPageType.CHAPTER_AD_LOCK) && data is ChapterBean -> {
                    // Purchase and ad-unlock choices come back through these two lambdas, which
                    // relay them unchanged to the listener.
                    ChapterUnLockManager.showUnlockView(
                        mainHomeActivity,
                        parentView,
                        data,
                        type,
                        width,
                        height, { chapterBean, freeAd, price ->
                            listener.onChapterBuy(chapterBean, freeAd, price)
                        },
                        { chapterBean, monitorTime ->
                            listener.onChapterAd(chapterBean, monitorTime)
                        })
                }
                // Both recommendation variants send the auth check, with its continuation, and
                // link clicks to the listener; they differ only in the manager method used.
                type == ExtraPageType.RECOMMEND_BOOK_ALONE && data is BookRecommendItemResponseBean -> {
                    RecommendBooksManager.aloneRecommendBookView(mainHomeActivity, data, parentView, width, height, { bookId, next ->
                        listener.onCheckAuth(bookId, next)
                    }, {
                        listener.onLinkClick(it)
                    })
                }
                type == ExtraPageType.RECOMMEND_BOOK_COMPLEX && data is BookRecommendItemResponseBean -> {
                    RecommendBooksManager.complexRecommendBookView(mainHomeActivity, data, parentView, width, height, { bookId, next ->
                        listener.onCheckAuth(bookId, next)
                    }, {
                        listener.onLinkClick(it)
                    })
                }
                // The content status is fetched lazily. The manager gets a function that, when
                // called with a result callback, starts getRecomments for this chapter.
                type == ExtraPageType.CHAPTER_END_COMMENT && data is ChapterBean -> {
                    ChapterEndManager
                        .bindChapterEndMore(mainHomeActivity, data, parentView, width, height) { onResult ->
                            getRecomments(data, parentView, onResult)
                        }
                }
                type == ExtraPageType.CHAPTER_END_MORE_HAS_GUIDE && data is ChapterBean -> {
                    ChapterEndManager
                        .bindChapterEnd(mainHomeActivity, data, parentView, width, height) { onResult ->
                            getRecomments(data, parentView, onResult)
                        }
                }
            }
        }
    }

    //-------private----

    /**
     * 生成第一章前的介绍视图
     */
    private fun generateBookFirstView(
        mainHomeActivity: ReadCoreActivity,
        width: Float,
        height: Float,
        parentView: ExtraView,
        data: BookBean
    ) {
        // The layout is inflated with attachToParent false and then added explicitly, so
        // binding.root can be removed again on recycle.
        val binding = DataBindingUtil.inflate<ReadExtraBookFirstBinding>(
            LayoutInflater.from(mainHomeActivity),
            R.layout.read_extra_book_first, parentView,
            false
        )
        binding.setBook(data)
        // The initial style comes from the view's config; onReDraw replaces it when the style
        // changes.
        binding.setPageStyle(parentView.readerConfig.pageStyle)
        binding.presenter = mainHomeActivity
        parentView.addView(binding.root)
        //----生命周期回调----
        parentView.onReDraw = {
            binding.setPageStyle(it)
        }
        parentView.onExposure = {
            parentView.exposure = true
        }
        // Exposure fires only after loadComplete is true and only on the first such resume,
        // because onExposure sets the flag that blocks later calls.
        parentView.onShowResume = {
            if (!parentView.exposure && parentView.loadComplete) {
                parentView.onExposure?.invoke()
            }
        }
        // Pausing has no effect on this page.
        parentView.onShowPause = {}
        // The inflated layout is detached so a later fill does not stack a second copy inside the
        // ExtraView.
        parentView.onRecycle = {
            parentView.removeView(binding.root)
        }
    }

    /**
     * Fetches the chapter's content status off the main thread and delivers it to call on the main
     * dispatcher. call receives null if the request throws or the response cannot be cast.
     */
    private fun getRecomments(chapterBean: ChapterBean,
                              parentView: ExtraView,
                              call: (Int?) -> Unit) {
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the blocking
        // request stays off the UI thread.
        val job: Job = GlobalScope.launch {
            val netResult =
                try {
                    (repository.getContentStatus(
                        chapterBean.bookNetId,
                        chapterBean.netId
                    ) as NetResult<*>).source as Int?
                } catch (exception: Exception) {
                    // Any exception becomes null instead of ending the coroutine with a crash,
                    // including a ClassCastException when the response is not a NetResult or its
                    // source is not an Int.
                    null
                }
            // call is switched to Main so it can update views safely.
            withContext(Dispatchers.Main) {
                call(netResult)
            }
        }
        //此处已使用 GlobalScope 刨除 ViewModel 发射，并非生命周期绑定，所以必须记录任务，以手动控制结束
        parentView.needCloseJob.add(job)
    }

}

/*
 * Implements ReaderDataSource by turning reader requests into presenter calls and chapter cache
 * operations. Network methods build a request bean, stamp it with the current user id from
 * UserUtils and hand it to the one lazily created readPresenter. They then adapt its callback
 * objects into the Kotlin lambdas the interface expects. Depending on the method, failures are
 * flagged to the caller, logged or shown as a toast. Chapter text is stored and read through
 * ChapterCacheManager, and a JSON list payload is rewritten into indented plain text before it is
 * cached.
 */
package com.selnerex.panda.util

import android.text.TextUtils
import app.reader.ReaderDataSource
import com.tellefen.common.network.libraries.request.AddBuyChapterRequestBean
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.bookstore.PhoneReleaseBookBean
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean
import com.tellefen.model.read.BookCommentBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.showToast
import com.selnerex.panda.ui.readercore.AddBuyResponseCallback
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import org.greenrobot.eventbus.EventBus
import java.io.BufferedReader
import java.io.FileReader

class HomeAiInterfaceImpl : ReaderDataSource {
    /**
     * Built on first use with a null argument and shared by every network method of this instance.
     */
    val readPresenter: ReadPresenter by lazy {
        ReadPresenter(null)
    }

    override fun chapterCommentNum(
        bean: ParagraphChapterNumRequestBean,
        onResult: (fail: Boolean, paragraphData: List<BookCommentBean>?) -> Unit
    ) {
        // Both paths end in one onResult call: errors give (true, null) and success gives (false,
        // result). The result may still be null on success, so callers should test the flag rather
        // than the list.
        readPresenter.chapterCommentNum(bean, object : INetCommCallback<List<BookCommentBean>?> {
            override fun onError(code: Int, message: String?) {
                onResult(true, null)
            }

            override fun onResponse(result: List<BookCommentBean>?) {
                onResult(false, result)
            }
        })
    }

    /**
     * Returns "" when the cache manager has no file for this book and chapter, or when the file is
     * missing on disk; read failures are not caught and propagate.
     */
    override fun getChapterContentFromFile(bookId: String?, chapterNum: Int): String {
        var content = ""
        ChapterCacheManager.getInstance().getChapterFile(bookId, chapterNum)?.let {
            if (it.exists()) {
                // use closes the reader even if readText throws. The trim that follows removes
                // whitespace and newlines at both ends before the tail pattern runs.
                content = BufferedReader(FileReader(it)).use { reader -> reader.readText() }
                // Trailing runs of whole <br/> tags and spaces are cut: "text<br/> " becomes "text".
                content = content.trim().replace("(<br/>| )+\$".toRegex(), "")
            }
        }
        return content
    }

    override fun notifyServerReadedChapter(
        bookId: String?,
        contentId: String?,
        isOver: Int,
        position: Int
    ) {
        // Every record is sent with time 0 and read_type 1; only the book, content, finish flag
        // and position vary per call.
        val bean = SaveUserBookReadRequestBean()
        bean.bookId = bookId
        bean.userId = UserUtils.getUserId()
        bean.contentId = contentId
        bean.time = 0
        bean.read_type = 1
        bean.is_over = isOver
        bean.position = position
        // The outcome never reaches the caller: errors are only logged, and success only posts
        // refresh events.
        readPresenter.saveUserBookRead(bean, object : INetCommCallback<String?> {
            override fun onError(code: Int, message: String?) {
                LogUtils.logd("reader_save_record", "$code：=========$message")
            }

            override fun onResponse(result: String?) {
                LogUtils.logd(
                    "reader_save_record",
                    "书架：" + SettingManager.getInstance().isInShelf(bean.bookId)
                )
                // The shelf refresh is posted only for books that SettingManager reports as
                // shelved, while the record refresh below is posted after every successful save.
                if (SettingManager.getInstance().isInShelf(bean.bookId)) {
                    LogUtils.logd("reader_save_record", "=========进去了")
                    EventBus.getDefault()
                        .post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                }
                EventBus.getDefault()
                    .post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
                LogUtils.logd("reader_save_record", "首页记录刷新了~~~~")
            }
        })
    }

    override fun saveChapterFile(
        bookId: String,
        content: String?,
        i: Int,
        onResult: (newContent: String?) -> Unit
    ) {
        var contentStr = content
        if (!TextUtils.isEmpty(contentStr)) {
            contentStr?.let {
                // JSON is detected by prefix only, so the text must start exactly with {"list":
                // and no leading whitespace; anything else is cached unchanged. Example: a list
                // with texts "A" and "B" becomes "\tA\n\tB\n".
                if (it.startsWith("{\"list\":")) {
                    // 处理阅读指令返回数据为JSON情况
                    val phoneReleaseBean = JsonUtils.json2Bean(
                        it,
                        PhoneReleaseBookBean::class.java
                    )
                    val sb = StringBuffer()
                    phoneReleaseBean?.let { phoneBean ->
                        if (phoneBean.list.isNotEmpty()) {
                            for (phoneReleaseChapterBean in phoneBean.list) {
                                // 缩进
                                sb.append("\t" + phoneReleaseChapterBean?.text + "\n")
                            }
                            contentStr = sb.toString()
                        }
                    }
                }
            }
        }
        // Null or empty content skips the cache write, but onResult is still called with it.
        if (!TextUtils.isEmpty(contentStr)) {
            LogUtils.logd("缓存书籍信息")
            contentStr?.let {
                ChapterCacheManager.getInstance().saveChapterFile(bookId, i, it)
            }
        }
        // Runs synchronously with the converted text, or with the original when no conversion took
        // place.
        onResult(contentStr)
    }

    override fun saveParagraph(
        bookDuanReviewRequestBean: BookDuanReviewRequestBean,
        onResult: (newData: ReadBookCommentBean?) -> Unit
    ) {
        readPresenter.saveParagraph(
            bookDuanReviewRequestBean,
            object : INetCommCallback<SaveParagraphBean?> {
                override fun onError(code: Int, message: String?) {
                    showToast(message)
                }

                override fun onResponse(bean: SaveParagraphBean?) {
                    // Only a non-null result with commentType 1 produces a callback. Any other
                    // result, and every error, which only toasts the message, leaves onResult
                    // uncalled.
                    if (bean != null && bean.commentType == 1) {
                        // The new comment starts unliked with zero likes and belongs to the
                        // current user; only its id comes from the server.
                        val readBookCommentBean = ReadBookCommentBean()
                        readBookCommentBean.isLike = 0
                        readBookCommentBean.id = bean.id
                        readBookCommentBean.totalLikeNum = 0
                        readBookCommentBean.userId = UserUtils.getUserId()
                        onResult(readBookCommentBean)
                    }
                }
            })
    }

    override fun toBuyChapter(
        bookId: String,
        contentId: String,
        index: Int,
        buyType: Int,
        checked: Boolean,
        buyBookChapter: (readInstructJson: String?, state: Int?) -> Unit
    ) {
        val bean = AddBuyChapterRequestBean()
        bean.bookId = bookId
        bean.userId = UserUtils.getUserId()
        // contentId is sent only for buyType 1; every other buy type sends an empty string
        // instead.
        if (buyType == 1) {
            bean.contentId = contentId
        } else {
            bean.contentId = ""
        }
        bean.buyType = buyType
        readPresenter.addBuyChapter(bean, object : AddBuyResponseCallback<Int?> {
            override fun onError(code: Int, message: String?) {
                showToast(message)
            }

            override fun onResponse(result: BaseResult<Int?>?, status: Int?) {
                LogUtils.logd("----readerbuy", "result=" + status)
                // Any null link in the nested chain yields null. Otherwise the innermost
                // collection is joined with ", " and passed on together with the unchanged status.
                val instructJson =
                    result?.source?.result?.status?.source?.joinToString()
                buyBookChapter.invoke(instructJson, status)
            }
        })
    }
}

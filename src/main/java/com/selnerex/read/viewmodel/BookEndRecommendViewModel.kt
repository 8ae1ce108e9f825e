/*
 * Backs the screen shown after a book is finished: it loads recommended books for that book,
 * fetches each one's chapter text, and offers shelf add and remove actions. getData wraps every
 * returned entry, starts getChapterDetail for it without waiting, and then replaces dataList and
 * runs the callback. Chapter results are stored in maps keyed by netId. LiveData fields change
 * only for the entry whose netId matches bookInfo. Colors come from the PageStyle given at
 * construction.
 */
package com.selnerex.read.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.ParagraphBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.colorRemoveTransparent
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll
import com.selnerex.read.R
import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.PageStyle
import java.util.regex.Pattern

/**
 *
 * Describe: (看完了之后的推书)
 *
 */
class BookEndRecommendViewModel(
    val book: BookBean?,
    private val pageStyle: PageStyle,
    private val repository: ReadRepository
) : BaseViewModel() {
    var chapterIndex = 0
    var pageIndex = 0
    val isLoading = init(MutableLiveData<Boolean>(), false)

    //书籍信息
    val bookInfo = init(MutableLiveData<BookBriefBean?>(), book?.run {
        // Stays null when no book is given.
        BookBriefBean(this)
    })

    val inBookShelf = init(MutableLiveData<Boolean>(), false)

    //章节分页数据
    val chapterTitle = init(MutableLiveData<String>(), "")
    val chapterContent = init(MutableLiveData<String>(), "")

    //是否完结
    val completed = init(MutableLiveData<Boolean>(), book != null && book.schedule == 22)

    /**
     * getData fills this by replacing its whole contents, so entries from an earlier load do not
     * pile up.
     */
    val dataList = ObservableArrayList<BookBriefBean>()


    //背景色
    val backgroundColor = pageStyle.altTextColor

    //文字颜色
    val textColor = pageStyle.textColor

    /**
     * ANDing with 0x19000000 clears every RGB bit, so the OR with 0xffffff has no effect on the
     * result. Only bits of the background's alpha that fall inside 0x19 survive. For example, an
     * opaque background gives 0x19000000, which is then passed to colorRemoveTransparent with
     * textColor.
     */
    val tintColor = colorRemoveTransparent((backgroundColor or 0xffffff) and 0x19000000, textColor)

    /**
     * All three maps are keyed by netId and are filled only by getChapterDetail.
     */
    val chapterLoadedMap = HashMap<String, Boolean>()
    val chapterTitleMap = HashMap<String, String>()
    val chapterContentMap = HashMap<String, String>()
    //加载推荐的书籍列表
    fun getData(callback: (() -> Unit)?) {
        // With a null book nothing is requested, and the callback never runs.
        book?.let {
            launchOnlyResult(
                block = {
                    repository.getBookBriefList(
                        it.netId,
                        mid = if (it.siteType == 1) 1 else 2
                    )
                },
                success = {
                    val temp = mutableListOf<BookBriefBean>()
                    it?.filterNotNull()?.forEach { briefBean ->
                        val openBookClickBean = BookBriefBean(briefBean)
                        // Each chapter fetch runs on its own, so the callback below can run before
                        // any chapter text is cached.
                        getChapterDetail(openBookClickBean)
                        temp.add(openBookClickBean)
                    }
                    dataList.replaceAll(temp)
                    callback?.invoke()
                },
                error = {}
            )
        }
    }

    //移除书架
    fun removeBookFromBookShelf(bookInfo: BookBriefBean) {
        // On success only the flag of the passed bean changes; dataList itself is not rebuilt.
        launchOnlyResult(
            block = {
                repository.removeBooks(bookInfo.netId)
            },
            success = {
                bookInfo.inBookShelf = false
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.bookshelf_removed_successfully_text))
            },
            error = {
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.failed_remove_bookshelf_text))
            }
        )
    }

    //添加书架
    fun addBookToBookShelf(bookInfo: BookBriefBean) {
        // Mirrors removeBookFromBookShelf, but sets the flag to true on success.
        launchOnlyResult(
            block = {
                repository.followBook(bookInfo.netId)
            },
            success = {
                bookInfo.inBookShelf = true
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_join_book_shelf_success))
            },
            error = {
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.main_join_book_shelf_fail))
            }
        )
    }

    //加载章节内容
    fun getChapterDetail(bookBrief: BookBriefBean) {
        // A chapter is requested by the bean's netId and chapterId. The result is decrypted into a
        // chapter bean, formatted, and cached per book.
        launchOnlyResult(
            block = {
                repository.getChapterText(
                    bookId = bookBrief.netId,
                    contentId = bookBrief.chapterId,
                )
            },
            success = { bookJson ->
                //1.将接收到的数据，解密成 ChapterBean
                val chapterBean = AesEncryptUtils.getChapterBean(bookJson)
                val netId = bookBrief.netId
                //2.获取文章内容
                if (chapterContentMap[netId].isNullOrEmpty()) {
                    // This is reached only when no non-empty text is cached for the netId, so a
                    // repeated load never overwrites it. A null chapter bean stores an empty title
                    // and text.
                    val title = chapterBean?.title ?: ""
                    var text = ""
                    chapterBean?.content?.let { content ->
                        // 按换行拆分段落，去掉空白段落，每段前加全角缩进
                        val paragraphs = ArrayList<ParagraphBean>()
                        val matcher = Pattern.compile("\n").matcher(content)
                        val showContent = StringBuffer()
                        var start = 0
                        while (matcher.find()) {
                            // end falls just past the newline, so each range keeps its newline;
                            // trim removes it later. For example, "ab\n\ncd" gives ranges [0,3)
                            // and [3,4), and the block below adds [4,6).
                            val end = matcher.end()
                            val paragraphBean = ParagraphBean()
                            paragraphBean.start = start
                            paragraphBean.end = end
                            paragraphs.add(paragraphBean)
                            start = end
                        }
                        // This catches a final paragraph that has no trailing newline.
                        if (start < content.length) {
                            val paragraphBean = ParagraphBean()
                            paragraphBean.start = start
                            paragraphBean.end = content.length
                            paragraphs.add(paragraphBean)
                        }
                        paragraphs.forEach {
                            val paragraph = content.substring(it.start, it.end).trim()
                            if (paragraph.isNotEmpty()) {
                                showContent.append("\n")
                                showContent.append("\u3000\u3000")
                                showContent.append(paragraph)
                                showContent.append("\n")
                            }
                        }
                        text = showContent.toString()
                    }
                    chapterTitleMap[netId] = title
                    chapterContentMap[netId] = text
                }
            },
            error = {},
            complete = {
                chapterLoadedMap[bookBrief.netId] = true
                if (bookInfo.value?.netId == bookBrief.netId) {
                    // 主线程更新 LiveData
                    inBookShelf.value = true
                    // complete runs after both success and error, so chapterLoadedMap marks a
                    // netId even when its fetch failed. The title and content fall back to empty
                    // strings when nothing was cached.
                    chapterTitle.value = chapterTitleMap[bookInfo.value?.netId] ?: ""
                    chapterContent.value = chapterContentMap[bookInfo.value?.netId] ?: ""
                }
            }
        )
    }
}

package app.reader.controller

import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.ReaderView

/**
 * Contract between the reader view and its content source. Page callbacks deliver the current page
 * together with the pages before and after it.
 */
interface ReaderController{

    /**
     * The return type allows null, so callers must handle a missing recommendation for n.
     */
    public fun getRecommendItem(n: Int): BookRecommendItemResponseBean?

    public fun release()

    public fun isLoading(): Boolean

    /**获取书籍*/
    public fun getBook(): BookBean

    /**获取章节列表*/
    public fun getChapters(): List<ChapterBean>

    /**获取当前章节**/
    public fun getCurrentChapter(): ChapterBean?

    /**获取当前页**/
    public fun getCurrentPage(): PageInfo?

    /**绑定View**/
    public fun attachView(view: ReaderView)

    /** 加载指定的页 */
    public fun requestPages(index: Int, size: Int, reload: Boolean, callback: (currentPage: PageInfo?, prePages: List<PageInfo>, nextPages: List<PageInfo>) -> Unit)

    /** 获取上一页*/
    public fun findPrevPage(currentPage: PageInfo): PageInfo?

    /** 获取下一页*/
    public fun findNextPage(currentPage: PageInfo): PageInfo?

    /** 加载阅读内容*/
    fun loadBookContent(book: String, callback: (result: Boolean) -> Unit)
    /** 加载章节*/
    fun loadChapter(chapterId: Long, callback:(result: Boolean) -> Unit)

    /**
     * Separate from isLoading; both are plain state queries.
     */
    public fun isAutoReading(): Boolean
}

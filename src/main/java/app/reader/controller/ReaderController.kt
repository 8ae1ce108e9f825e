/*
 * Declares the contract a reader controller fulfils: it loads a book by network ID or local ID and
 * reports success through a Boolean callback, exposes the book, its chapters and the current
 * chapter and page, resolves pages around a chapter position, turns pages while reporting chapter
 * changes, and binds a ReaderView.
 */
package app.reader.controller

import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.ChapterBean
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.ReaderView

interface ReaderController{

    /**获取书籍*/
    val book: BookBean?

    /**获取章节列表*/
    val chapters: MutableList<ChapterBean>

    /**获取当前章节**/
    val currentChapter: ChapterBean?

    /**获取当前页**/
    val currentPage: PageInfo

    /** 加载指定章节指定位置的页，回调当前页、前面的页和后面的页 */
    fun getDesignatedLocationInfo(chapterIndex: Int, position: Int, forceRelayout: Boolean, onResult: (PageInfo, List<PageInfo>, List<PageInfo>) -> Unit)

    /** 按网络ID加载书籍 */
    fun initByBookNetId(bookId: String, onResult: (Boolean) -> Unit)

    /** 按本地ID加载书籍 */
    fun initByBookId(bookId: Long, onResult: (Boolean) -> Unit)

    /**
     * Returns the recommendation item for the given chapter display value, or null when there is
     * none.
     */
    fun getRecommendItem(chapterDisplay: Int): BookRecommendItemResponseBean?

    /** 获取下一页*/
    fun findNextPage(pageInfo: PageInfo): PageInfo?

    /** 获取上一页*/
    fun findPrevPage(pageInfo: PageInfo): PageInfo?

    /** 向后翻一页，返回章节是否变化 */
    fun turnPageToForward(): Boolean

    /** 向前翻一页，返回章节是否变化 */
    fun turnPageToBackward(): Boolean

    /**绑定View**/
    fun attachView(readerView: ReaderView)

    fun release()
}

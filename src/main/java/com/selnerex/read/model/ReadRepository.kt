/*
 * Serves the reading screen by combining a remote reader API with a local book and chapter DAO.
 * Most methods put their arguments into a string-keyed map, turn it into a request body with
 * toRequestBody, and return the service result unchanged. The book and chapter methods use both
 * sources. getBookDetailByNetId merges the network detail into the stored book. getChapterList
 * reconciles cached chapters with the network list and computes running sizes, and saveChapterList
 * stores the changeType marks that merge leaves. loadChapterDetail fills one chapter's content
 * from cache or network. In these paths, network exceptions are swallowed and local data is
 * returned instead.
 */
package com.selnerex.read.model

import app.db.reading.ChapterBookDao
import app.db.reading.ReaderApi
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.model.book.BookBriefResponseBean
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.BookResponseBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ChapterResponseBean
import com.tellefen.model.reader.ChapterContentBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.toRequestBody
import com.selnerex.read.R

class ReadRepository(
    private val service: ReaderApi, private val dao: ChapterBookDao, private val kvMgr: KeyValueMgr
) : BaseRepository() {

    /**
     * 奖励列表
     */
    suspend fun getReadRewardGifts() = service.getAllGiveReward(hashMapOf<String, Any?>().toRequestBody())

    /**
     * 分享书籍
     */
    suspend fun getBookShareText(bookId: String) =
        service.addReadBookCase(hashMapOf("bookId" to bookId).toRequestBody())

    /**
     * 获取内容信息
     */
    suspend fun getReaderContentInfo(bookId: String, contentId: String) =
        service.getContentInfo(hashMapOf("bookId" to bookId, "sort" to contentId).toRequestBody())

    /**
     * 获取评论状态
     */
    suspend fun getContentStatus(
        bookId: String, contentId: String
    ) = service.getCommentCount(hashMapOf("bookId" to bookId, "contentId" to contentId).toRequestBody())

    /**
     * 够买章节
     */
    suspend fun buyChapter(bookId: String, contentId: String, buyType: Int) = service.buyChapter(
        hashMapOf(
            "bookId" to bookId, "chapterId" to contentId, "buyType" to buyType
        ).toRequestBody()
    )

    /**
     * 获取用户信息
     */
    suspend fun getUserAccountInfo() = service.getUserAccountInfo(hashMapOf<String, Any?>().toRequestBody())

    /**
     *  阅读设置
     */
    suspend fun getReadSettings(propId: String, num: Int, rewardUid: String) = service.saveGiveReward(
        hashMapOf<String, Any?>("propId" to propId, "num" to num, "rewardUid" to rewardUid).toRequestBody()
    )

    /**
     * 更新书籍的阅读字位置
     */
    suspend fun removeBookFromShelf(wordIndex: Int, bookInfo: BookBean) {
        // Stores the reading word position keyed by the book's local id, not its network id.
        dao.updateBookWordIndexRecord(wordIndex, bookInfo.id)
    }

    /**
     * 更新书籍的阅读章节位置
     */
    suspend fun markBookOnShelf(chapterIndex: Int, bookInfo: BookBean) {
        // Stores the reading chapter position keyed by the book's local id.
        dao.updateBookChapterIndexRecord(chapterIndex, bookInfo.id)
    }

    /**
     * 获取阅读时长
     */
    suspend fun getReadTimeReward() =
        service.getReadTime(hashMapOf<String, Any?>().toRequestBody())

    /**
     * 书籍详情
     */
    suspend fun getBookDetailByNetId(netId: String): BookBean? {
        // The local row is read first so it can be returned if the request below fails.
        val localBook = dao.getBookByNetId(netId)
        var bookDetail: BookResponseBean? = null
        // Any exception is swallowed and leaves bookDetail null, so the caller gets the local
        // copy, which may itself be null.
        try {
            bookDetail = service.getBookDetail(hashMapOf("bookId" to netId).toRequestBody()).data()
        } catch (e: Exception) {
        }

        if (bookDetail == null) return localBook
        // If a local row exists, the two-argument constructor combines it with the response;
        // otherwise the book is built from the response alone.
        val result = if (localBook != null) BookBean(localBook, bookDetail) else {
            BookBean(bookDetail)
        }
        dao.insertBook(result)
        // A book that was not stored before is read back after the insert, so the caller gets the
        // stored row rather than the object built here.
        return if (localBook == null) {
            dao.getBookByNetId(netId)
        } else {
            result
        }
    }

    /**
     * 连续阅读推荐
     */
    suspend fun getBookBriefList(bookId: String, mid: Int): NetResult<List<BookBriefResponseBean>> {
        // The caller's mid argument is sent under the "site" key, while the "mid" key always
        // carries the fixed value 51.
        return service.getBookLastRecommend(
            hashMapOf(
                "bookId" to bookId, "mid" to 51, "site" to mid
            ).toRequestBody()
        )
    }

    /**
     * 喜欢评论
     */
    suspend fun likeComment(netId: String): NetResult<Any?> {
        // Always sends commentType 0 and type 1 alongside the comment id.
        return service.addCommentLike(
            hashMapOf(
                "commentId" to netId, "commentType" to 0, "type" to 1
            ).toRequestBody()
        )
    }

    /**
     * 删除书籍
     */
    suspend fun removeBooks(netId: String) = service.deleteBookCase(hashMapOf("ids" to listOf(netId)).toRequestBody())

    /**
     * 书籍
     */
    suspend fun getBookStoreBookList(
        pageNum: Int, pageSize: Int
    ) = service.getAutomaticRecommend(
        hashMapOf(
            "pageNum" to pageNum, "pageSize" to pageSize, "preferenceId" to AccountBean.userSite
        ).toRequestBody()
    )

    /**
     * 书籍Id
     */
    suspend fun getBookById(bookId: Long): BookBean? = dao.getBookById(bookId)

    /**
     * 获取章节列表并与网络章节合并
     */
    suspend fun getChapterList(bookInfo: BookBean): List<ChapterBean> {
        // Returns an empty list, touching neither cache nor network, unless onLineStatus is
        // exactly 201.
        if (bookInfo.onLineStatus != 201) return emptyList()

        // The list is kept sorted by sort and mutable because the merge below inserts and removes
        // chapters in place.
        val localCacheChapters =
            dao.getChapterBriefsByBookId(bookInfo.id).orEmpty().map { ChapterBean(it) }.sortedBy { it.sort }
                .toMutableList()
        // 如果不是多章节或者没有更新的话直接返回
        if (bookInfo.type == 1 || (bookInfo.type != 3 && !bookInfo.bookUpdate && !bookInfo.payChapterSortChange)) {
            // Type 1 always uses only the cache, and type 3 always asks the network. Any other
            // type asks only when bookUpdate or payChapterSortChange is set; for example, type 2
            // with both flags false returns the cache.
            return finishChapterList(localCacheChapters, bookInfo)
        }

        // 获取网络章节列表数据
        var continueLoadList: List<ChapterResponseBean?>? = null
        try {
            val data = hashMapOf("bookId" to bookInfo.netId)
            // A source that is not a list casts to null. That null, or an exception, makes the
            // method fall back to the cached chapters.
            continueLoadList = service.getChapterList(data.toRequestBody()).source as? List<ChapterResponseBean?>
        } catch (e: Exception) {
        }

        if (continueLoadList.isNullOrEmpty()) return finishChapterList(localCacheChapters, bookInfo)

        // Null entries are dropped before conversion, and sorting by sort is what lets the
        // two-pointer merge below work.
        val updatedChapters = continueLoadList.filterNotNull().map { ChapterBean(it, bookInfo) }.sortedBy { it.sort }

        // With no cache, beforeSize is the running total of earlier sizes: sizes 100, 250 and 80
        // give beforeSize 0, 100 and 350.
        if (localCacheChapters.isEmpty()) {
            var total = 0L
            updatedChapters.forEach {
                it.beforeSize = total
                total += it.size
            }
            return finishChapterList(updatedChapters, bookInfo)
        }

        // Two-pointer merge over both sort-ordered lists, in which localIndex marks the slot in
        // localCacheChapters that lines up with networkIndex.
        var changedFlag = false
        var localIndex = 0
        var networkIndex = 0
        while (localIndex < localCacheChapters.size && networkIndex < updatedChapters.size) {
            val localCurrent = localCacheChapters[localIndex]
            val networkCurrent = updatedChapters[networkIndex]
            // A lower local sort means the network list has no chapter there, so it is removed and
            // deleted. localIndex stays put because removeAt shifts the next cached chapter into
            // that slot.
            if (localCurrent.sort < networkCurrent.sort) {
                dao.deleteChapter(localCacheChapters.removeAt(localIndex))
                if (!changedFlag) {
                    changedFlag = true
                }
                continue
            }

            if (localCurrent.sort == networkCurrent.sort) {
                // Same sort and same netId: a newer network editTime copies the network info in.
                // Otherwise, once an earlier change has shifted positions, changeType 2 marks the
                // chapter so saveChapterList rewrites only its beforeSize.
                if ((localCurrent.netId == networkCurrent.netId)) {
                    if (localCurrent.editTime < networkCurrent.editTime) {
                        localCurrent.upDateInfo(networkCurrent)
                        if (!changedFlag) {
                            changedFlag = true
                        }
                    } else if (changedFlag) {
                        localCurrent.changeType = 2
                    }
                    // A status change, or any pass while payChapterSortChange is set, copies
                    // status and price and sets changeType 3. That overrides a 2 set just above,
                    // so saveChapterList does a full insert.
                    if (bookInfo.payChapterSortChange || (localCurrent.status != networkCurrent.status)) {
                        localCurrent.status = networkCurrent.status
                        localCurrent.price = networkCurrent.price
                        localCurrent.changeType = 3
                    }
                } else {
                    // Same sort but a different netId puts the network chapter ahead of the cached
                    // one. The displaced cached chapter then meets the next network entry and is
                    // dropped by the first branch once that entry's sort is higher.
                    localCacheChapters.add(localIndex, networkCurrent)
                    if (!changedFlag) {
                        changedFlag = true
                    }
                }
                localIndex++
                networkIndex++
                continue
            }

            // A higher local sort means the network chapter is missing from the cache, so it is
            // inserted before the cached one.
            localCacheChapters.add(localIndex, networkCurrent)
            localIndex++
            networkIndex++
            if (!changedFlag) {
                changedFlag = true
            }
        }
        // Network chapters left over once the cache runs out are appended, and both indices move
        // to the end.
        if (networkIndex < updatedChapters.size) {
            localCacheChapters.addAll(updatedChapters.subList(networkIndex, updatedChapters.size))
            localIndex += updatedChapters.size - networkIndex
            networkIndex += updatedChapters.size - networkIndex
        }
        // Cached chapters past localIndex have no network match; they are removed from the tail
        // and deleted until the list length equals localIndex.
        while (localIndex < localCacheChapters.size) {
            dao.deleteChapter(localCacheChapters.removeAt(localCacheChapters.lastIndex))
        }
        // Inserts and removals change every later offset, so beforeSize is recomputed over the
        // whole merged list.
        var total = 0L
        localCacheChapters.forEach {
            it.beforeSize = total
            total += it.size
        }
        return finishChapterList(localCacheChapters, bookInfo)
    }

    /**
     * 标记首尾章节并同步网络阅读章节记录
     */
    private fun finishChapterList(
        chapterList: List<ChapterBean>, bookInfo: BookBean
    ): List<ChapterBean> {
        // On an empty list neither flag is set.
        chapterList.firstOrNull()?.apply { startAtBook = true }
        chapterList.lastOrNull()?.apply { endAtBook = true }
        // For types 2 and 3, the network chapter record replaces the local one when it is in range
        // and differs, and the word position resets. With 10 chapters (maxIndex 9), a network
        // record of 12 is ignored. A network record of 4 against a local 7 gives
        // chapterIndexRecord 4 and wordIndexRecord 0. Only the in-memory book changes;
        // saveChapterList stores it.
        if (arrayOf(2, 3).contains(bookInfo.type)) {
            val maxIndex = chapterList.lastIndex
            val bookChapterIndexNetRecord = bookInfo.chapterIndexNetRecord
            if (bookChapterIndexNetRecord >= 0 && maxIndex >= bookChapterIndexNetRecord && bookInfo.chapterIndexRecord != bookInfo.chapterIndexNetRecord) {
                bookInfo.chapterIndexRecord = bookInfo.chapterIndexNetRecord
                bookInfo.wordIndexRecord = 0
            }
        }
        return chapterList
    }

    /**
     * 保存章节
     */
    suspend fun saveChapterList(bookInfo: BookBean, chapterList: List<ChapterBean>) {
        // changeType 3 gets a full insert and 2 only a beforeSize update; chapters with any other
        // value are not written here.
        chapterList.forEach {
            when (it.changeType) {
                3 -> {
                    dao.insertChapter(it)
                }

                2 -> {
                    dao.updateChapterBeforeSize(it.beforeSize, it.id)
                }
            }
        }
        // updateTime is set to now before the comparison, so bookUpdate stays true only when
        // netUpdateTime is later than the current clock.
        bookInfo.updateTime = System.currentTimeMillis()
        bookInfo.bookUpdate = bookInfo.netUpdateTime > bookInfo.updateTime
        // Clearing this flag stops the next getChapterList from forcing a network merge and status
        // copies on its account.
        bookInfo.payChapterSortChange = false
        dao.insertBook(bookInfo)
    }

    /**
     * 获取章节内容
     */
    suspend fun getChapterText(bookId: String, contentId: String) = service.getChapterDetails(
        hashMapOf(
            "bookId" to bookId, "chapterId" to contentId
        ).toRequestBody()
    )

    /**
     * Loads the book's comments with the fixed values commentType 2 and childNum 2.
     */
    suspend fun getCommentList(bookId: String, contentId: String, pageNum: Int, pageSize: Int) =
        service.fetchCommentList(
            hashMapOf(
                "pageNum" to pageNum,
                "pageSize" to pageSize,
                "commentType" to 2,
                "childNum" to 2,
                "bookId" to bookId
            ).toRequestBody()
        )

    /**
     * 加载回复
     */
    suspend fun getCommentReplies(
        commentId: String, pageNum: Int, pageSize: Int
    ) = service.findReplyComment(
        hashMapOf(
            "child_num" to 2, "parent_id" to commentId, "pageNum" to pageNum, "pageSize" to pageSize
        ).toRequestBody()
    )

    /**
     * 关注书籍
     */
    suspend fun followBook(bookId: String) = service.addBookCase(hashMapOf("bookId" to bookId).toRequestBody())

    /**
     * 取消关注
     */
    suspend fun unfollowBook(bookId: String) = service.deleteBookCase(hashMapOf("ids" to listOf(bookId)).toRequestBody())

    /**
     * Posts a book comment with the fixed commentType 2.
     */
    suspend fun postBookComment(
        bookId: String,
        commentText: String,
    ) = service.addComment(
        hashMapOf(
            "bookId" to bookId, "commentType" to 2, "content" to commentText
        ).toRequestBody()
    )

    /**
     * Sets the in-shelf flag to true for the book's local id.
     */
    suspend fun setBookRead(bookId: Long) {
        dao.updateBookInShelf(true, bookId)
    }

    /**
     * 发布评论回复
     */
    suspend fun postCommentReply(
        bookId: String,
        commentText: String,
        commentId: String,
    ) = service.addCommentReply(
        hashMapOf(
            "bookId" to bookId, "commentType" to 2, "content" to commentText, "parent_id" to commentId
        ).toRequestBody()
    )

    /**
     * Content already present returns at once. An empty netId means the chapter exists only
     * locally, so it is filled from the stored row by local id and no request is made.
     */
    suspend fun loadChapterDetail(chapter: ChapterBean) {
        if (chapter.getChapterContent().isNotEmpty()) return

        val netBook = chapter.netId.isEmpty()
        if (netBook) {
            dao.getChapterById(chapter.id)?.also {
                chapter.upDateInfo(it, true)
            }
            return
        }

        var localBook: ChapterBean? = dao.getChapterByNetId(chapter.netId)
        // The server is needed when the merge marked the chapter (changeType 2 or 3), or for
        // status 104 with memberType at or below 0, or status 102 with memberType above 0.
        var needServer =
            ((chapter.changeType == 3) || (chapter.changeType == 2)
                    || ((chapter.status == 104) && AccountBean.memberType <= 0) || ((chapter.status == 102) && AccountBean.memberType > 0))
        // The cached copy is used only if it is fully loaded, has non-blank text and no server
        // trip is needed.
        if (localBook != null && localBook.contentLoadComplete && localBook.getChapterContent().isNotBlank() && !needServer) {
            chapter.upDateInfo(localBook, true)
            return
        }

        // 本地无此书需要从网络获取
        var contents: String? = null
        // Exceptions, a non-string source or empty text all leave the chapter unchanged.
        try {
            val data = hashMapOf("bookId" to chapter.bookNetId, "chapterId" to chapter.netId)
            contents = service.getChapterDetails(data.toRequestBody()).source as? String
        } catch (e: Exception) {
        }
        // 请求网络书籍内容
        if (contents.isNullOrEmpty()) return

        // The response text goes through AesEncryptUtils.getChapterBean; a null result sets an
        // empty ChapterContentBean instead.
        AesEncryptUtils.getChapterBean(contents)?.also {
            chapter.setContentInfo(it)
        } ?: run { chapter.setContentInfo(ChapterContentBean()) }
        // Only non-blank content is stored; otherwise the chapter shows a placeholder string from
        // resources, which is not written to the DAO.
        if (chapter.getChapterContent().isNotBlank()) {
            dao.insertChapter(chapter)
        } else {
            chapter.setTempContent(
                ActivityMgr.getContext().resources.getString(R.string.chapter_content_empty))
        }
    }

    /**
     * 上报阅读时长
     */
    suspend fun reportReadTime(bookId: String, chapterId: String, duration: Int) = service.addUserReadRecord(
        hashMapOf(
            "bookId" to bookId, "chapterId" to chapterId, "readTime" to duration
        ).toRequestBody()
    )

    /**
     * 获取独立推荐
     */
    suspend fun getRecommendBooks(bookId: String, site: Int): NetResult<List<BookRecommendItemResponseBean>> {
        // The site argument is sent under the "preferenceId" key.
        return service.getIndependentRecommend(
            hashMapOf(
                "bookId" to bookId, "preferenceId" to site
            ).toRequestBody()
        )
    }
}

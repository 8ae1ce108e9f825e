/*
 * Serves the reader screens by wrapping ApiService calls and BookDao storage behind suspend
 * functions. Most of them build a parameter map, serialize it with toTelleFenRequestBody or
 * toRequestBody, and return the NetResult unchanged. The book and chapter methods use both
 * sources. getBookDetailByNetId caches book rows, getChapterList merges a server chapter list into
 * the stored one and marks changes through changeType, and saveChapterList writes chapters marked
 * 2 or 3 back. Reading progress lives on BookBean as chapterIndexRecord and wordIndexRecord, and
 * only book types 2 and 3 push it to or pull it from the server. Network failures in these book
 * methods become null or false so local data is used instead, while the other calls let exceptions
 * reach the caller.
 */
package com.selnerex.reading.model

import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.home.MainRewardDialogBean
import com.tellefen.model.libraries.bookdetails.GetBookDetailsBean
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.read.BookBean
import com.tellefen.model.read.BookBlindBoxInfoResponseBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.read.BookMarkBean
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.user.UserAccountInfoBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCoinAndVipRechargeBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserSignContractBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.toTelleFenRequestBody
import com.selnerex.config.tool.toRequestBody
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.PageNetResult
import core.net.data.source.ApiService
import core.net.data.source.BookDao

/**
 * Each method here uses service, dao or both.
 */
class ReadingRepository(
    val service: ApiService,
    val dao: BookDao,
    val kvMgr: KeyValueMgr
) : BaseRepository() {

    /**
     * 获取用户的充值表情的列表
     */
    suspend fun getCoinAndVipInfo(): NetResult<UserCoinAndVipRechargeBean> {
        // An empty map is serialized, so the request carries no parameters. The !! throws if
        // toTelleFenRequestBody returns null, as it does in every method that uses it.
        return service.getCoinAndVipInfo(HashMap<String, Any>().toTelleFenRequestBody()!!)
    }

    /**
     * 获取用户充值(vip、积分)的订单信息
     * @param rechargeId String 充值id
     * @param orderType String 订单类型
     * @param payType String 支付方式
     * @param vipId Int 开通vip的时候需要
     * @return NetResult<UserAccountOrderInfoBean> response实体类
     */
    suspend fun createRechargeOrder(
        gainUserId: String,
        orderType: String,
        payType: String,
        rechargeId: String,
        vipId: Int
    ): NetResult<UserAccountOrderInfoBean> {
        // Every argument goes into the map unchanged, including gainUserId and vipId, so callers
        // must supply a vipId even for an order that does not open a VIP.
        return service.createOrder(
            mapOf(
                "gainUserId" to gainUserId,
                "orderType" to orderType,//订单类型
                "payType" to payType,//支付方式
                "rechargeId" to rechargeId,//充值表情的  id
                "vipId" to vipId
            ).toTelleFenRequestBody()!!
        )
    }

    /**
     * 获取订单信息
     * @param payType String 支付方式
     * @param id String 订单ID
     * @return NetResult<UserAccountOrderInfoBean> response实体类
     */
    suspend fun getOrderInfo(
        payType: String, id: String
    ): NetResult<UserAccountOrderInfoBean> {
        return service.getOrderInfo(mapOf(
            "payType" to payType,
            "id" to id
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 获取用户的签约信息
     */
    suspend fun getSignContract(agreementType: String, proId: String): NetResult<UserSignContractBean> {
        return service.getSignContract(mapOf(
            "agreementType" to agreementType,
            "proId" to proId
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 获取签约状态
     */
    suspend fun getAgreementStatus(agreementNo: String): NetResult<Any> {
        return service.getAgreementStatus(mapOf(
            "agreementNo" to agreementNo
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 获取用户账户充值订单的状态
     * @param orderId String 订单id
     * @param orderType String 订单类型
     * @param payType String 支付方式
     * @return NetResult<UserCrashBean> response 实体类
     */
    suspend fun checkOrderStatus(
        orderId: String, orderType: String, payType: String
    ): NetResult<UserCrashBean> {
        return service.checkOrder(
            mapOf(
                "orderId" to orderId,
                "orderType" to orderType,
                "payType" to payType
            ).toTelleFenRequestBody()!!
        )
    }

    /**
     * 获取用户账户信息
     */
    suspend fun getUserAccountInfo(): NetResult<UserAccountInfoBean> {
        // Besides returning the result, this updates the shared AccountBean.accountBalance as a
        // side effect.
        return service.getAccountInfo(HashMap<String, Any>().toTelleFenRequestBody()!!)
            .apply {
                // When source is null the balance is set to "0.00" rather than left at its
                // previous value.
                AccountBean.accountBalance = source?.accountBalance ?: "0.00"
            }
    }

    /**
     * 获取书籍详情
     */
    suspend fun getBookDetails(bookNetId: String): NetResult<GetBookDetailsBean> {
        return service.getBookDetails(mapOf("bookId" to bookNetId).toRequestBody())
    }

    /**
     * 加载网络书籍
     */
    suspend fun getBookDetailByNetId(netId: String, reload: Boolean): BookBean? {
        // Reads the cached row first. The network is used only when reload is true or no row
        // exists for netId.
        var book = dao.getBookByNetId(netId)
        if (reload || book == null) {
            // Any exception from the request becomes null. That falls through to return the cached
            // book, which is itself null when nothing was stored.
            val newBook = try {
                service.getBookDetail(mapOf("bookId" to netId).toRequestBody()).source
            } catch (e: Exception) {
                null
            }
            if (newBook != null) {
                // The fresh BookBean takes id, updateTime and both progress fields from the old
                // row. Saving it then overwrites that row without losing the reader's position or
                // the timestamp that getChapterList sends to getChapterUpdates.
                book = BookBean(newBook).apply {
                    book?.let {
                        this.id = it.id
                        this.updateTime = it.updateTime
                        this.chapterIndexRecord = it.chapterIndexRecord
                        this.wordIndexRecord = it.wordIndexRecord
                    }
                }
                dao.saveBook(book)
                // Re-reads from the DAO, so the caller gets the stored row rather than the object
                // just built.
                return dao.getBookByNetId(netId)
            }
        }
        return book
    }

    /**
     * 获取书籍信息
     */
    suspend fun getLocalBook(bookId: String): BookBean? {
        return dao.getLocalBook(bookId)
    }

    /**
     * 更新书籍目录
     */
    suspend fun saveChapterList(book: BookBean, chapterList: List<ChapterBean>) {
        // Only changeType 2 and 3 are acted on. 2 writes the recomputed beforeSize for an existing
        // chapter id, and 3 saves the whole chapter. Other values are skipped.
        chapterList.forEach { chapter ->
            when (chapter.changeType) {
                2 -> dao.updateChapterBeforeSize(
                    chapter.beforeSize, chapter.id
                )
                3 -> dao.saveChapter(chapter)
            }
        }
        // Stamping updateTime with the current time means the next getChapterList asks the server
        // only for updates after this save.
        book.updateTime = System.currentTimeMillis()
        dao.saveBook(book)
    }

    /**
     * 更新书籍的阅读进度
     */
    suspend fun updateBookChapterIndexRecord(
        chapterIndex: Int, chapterBean: ChapterBean, book: BookBean
    ) {
        // Local progress is written first and always, so a failing server call below cannot undo
        // it.
        dao.updateBookChapterIndex(chapterIndex, book.id)
        // Only types 3 and 2 send progress to the server, the same types getChapterList reads it
        // back for. Any exception is ignored.
        if (arrayOf(3, 2).contains(book.type)) {
            try {
                service.updateBookRecord(mapOf(
                    "bookId" to book.netId,
                    "bookTitle" to book.title,
                    "bookType" to 0,
                    "contentId" to chapterBean.netId,
                    "corder" to chapterBean.sort,
                    "title" to chapterBean.title
                ).toRequestBody())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取目录
     */
    suspend fun getChapterList(book: BookBean): List<ChapterBean> {
        // Stored briefs are wrapped in ChapterBean and sorted by sort. A null DAO result becomes
        // an empty list.
        val oldChapterList =
            dao.getChapterBriefs(book.id)?.map { ChapterBean(it) }?.sortedBy { it.sort }
        val chapterList = oldChapterList?.toMutableList() ?: mutableListOf()

        // 服务端文字数据
        if (book.type != BookBean.TYPE_LOCAL) {
            // A non-empty stored list is merged with the server only when getChapterUpdates
            // reports success for the book's updateTime. An empty stored list triggers a full
            // download instead.
            if (chapterList.isNotEmpty()) {
                // 检测目录是否有更新
                val hasContentUpdate = try {
                    service.getChapterUpdates(mapOf(
                        "bookId" to book.netId,
                        "updateTime" to book.updateTime,
                    ).toRequestBody()).isSuccess()
                } catch (e: Exception) {
                    false
                }
                if (hasContentUpdate) {
                    //有更新，才去获取目录
                    val newChapterList = try {
                        service.getChapters(mapOf("bookId" to book.netId).toRequestBody()).source
                    } catch (e: Exception) {
                        null
                    }
                    // A null or empty server list leaves the stored chapters as they were.
                    if (!newChapterList.isNullOrEmpty()) {
                        // 计算目录和正文的更新
                        val convertChapterList =
                            newChapterList.filterNotNull().map { ChapterBean(it, book) }.sortedBy { it.sort}
                        // changed turns true at the first removal, insertion or edit and stays
                        // true. Every later chapter that is otherwise unchanged is then flagged
                        // changeType 2, since the beforeSize values recomputed below may differ
                        // for it.
                        var changed = false
                        var oldIndex = 0
                        var newIndex = 0
                        // Two-pointer merge over both lists ordered by sort. Example: stored sorts
                        // [1,2,4] and server sorts [1,3,4]. Sort 1 matches and both indexes
                        // advance. Stored 2 is below server 3, so it is removed from the list and
                        // the DAO. Stored 4 is above 3, so 3 is inserted before it. Then 4
                        // matches.
                        while (oldIndex < chapterList.size && newIndex < convertChapterList.size) {
                            val oldChapter = chapterList[oldIndex]
                            val newChapter = convertChapterList[newIndex]

                            // The removal does not advance oldIndex, so the next stored chapter is
                            // compared with the same server chapter.
                            if (oldChapter.sort < newChapter.sort) {
                                // 新目录少了一项，移除原来的这项
                                dao.removeChapter(chapterList.removeAt(oldIndex))
                                changed = true
                            } else if (oldChapter.sort == newChapter.sort) {
                                // 新旧目录相再同的 sort
                                if (oldChapter.netId == newChapter.netId) {
                                    // id 相同，更新目录详情，或者标记内容更新到其他章节
                                    if (oldChapter.editTime == newChapter.editTime) {
                                        // editTime 未变，标记内容更新到其他章节
                                        if (changed) {
                                            oldChapter.changeType = 2
                                        }
                                    } else {
                                        // editTime 改变了，更新目录详情
                                        oldChapter.upDateInfo(newChapter)
                                        changed = true
                                    }
                                } else {
                                    // id 有变化，新增章节
                                    chapterList.add(oldIndex, newChapter)
                                    // The server chapter is inserted ahead of the old one. After
                                    // the increments, the old chapter sits at oldIndex and is
                                    // compared with the next server chapter, whose higher sort
                                    // normally removes it there or in the tail loop.
                                    changed = true
                                }
                                oldIndex++
                                newIndex++
                            } else {
                                // 新目录多了一项, 插入目录
                                chapterList.add(oldIndex, newChapter)
                                oldIndex++
                                newIndex++
                                changed = true
                            }
                        }
                        // Server chapters left after the stored list ran out are appended. Moving
                        // oldIndex past them keeps the removal loop below from deleting them.
                        if (newIndex < convertChapterList.size) {
                            // 原目录已经遍历完了, 添加剩余目录
                            chapterList.addAll(
                                convertChapterList.subList(newIndex, convertChapterList.size)
                            )
                            oldIndex += convertChapterList.size - newIndex
                            newIndex = convertChapterList.size
                        }
                        // Stored chapters left after the server list ran out are deleted from the
                        // end, both in the list and the DAO, until the list length equals
                        // oldIndex.
                        while (oldIndex < chapterList.size) {
                            // 新目录已经遍历完了，移除原目录剩余的章节
                            dao.removeChapter(chapterList.removeAt(chapterList.size - 1))
                        }
                        // 更新章节在全书中的字数位置
                        // 这里列表可以为空,空列表也 可以的正确运行
                        var beforeSize = 0L
                        // beforeSize is the running total of size over the earlier chapters. Sizes
                        // 100, 250 and 80 give 0, 100 and 350.
                        chapterList.forEach {
                            it.beforeSize = beforeSize
                            beforeSize += it.size
                        }

                    }

                }
            } else {
                // 下载全部目录
                val newChapterList = try {
                    // An exception yields null and nothing is added, so the method returns an
                    // empty list without error.
                    service.getChapters(mapOf("bookId" to book.netId).toRequestBody()).source
                } catch (e: Exception) {
                    null
                }
                if (newChapterList != null) {
                    val convertChapterList =
                        newChapterList.filterNotNull().map { ChapterBean(it, book) }.sortedBy { it.sort }
                    // 更新章节在全书中的字数位置
                    // 这里列表可以为空,空列表也 可以的正确运行
                    var beforeSize = 0L
                    convertChapterList.forEach {
                        it.beforeSize = beforeSize
                        beforeSize += it.size
                    }
                    // This method makes no DAO call for the downloaded chapters. They exist only
                    // in the returned list.
                    chapterList.addAll(convertChapterList.toMutableList())
                }
            }
        }
        // The flags are set after all merging, so they mark the first and last entries of the
        // final list.
        chapterList.firstOrNull()?.run { startAtBook = true }
        chapterList.lastOrNull()?.run { endAtBook = true }
        // 服务端阅读进度
        if (arrayOf(2, 3).contains(book.type)) {
            // 当前阅读章节可能不在目录中
            val chapterBrief = try {
                // The server record names the current chapter by contentId. A failed request or
                // missing record leaves progress untouched.
                service.getBookRecord(mapOf(
                    "bookId" to book.netId, "bookType" to 0
                ).toRequestBody()).source
            } catch (e: Exception) {
                null
            }
            val newChapterNetId = chapterBrief?.contentId ?: ""
            // indexOfFirst gives -1 when no chapter carries that netId, and the existing progress
            // is then kept.
            val newChapterIndex = chapterList.indexOfFirst {
                it.netId == newChapterNetId
            }
            // A different server chapter moves the book to it and resets the word position to 0.
            // These changes are made only on the passed BookBean and are not saved here.
            if (newChapterIndex >= 0 && book.chapterIndexRecord != newChapterIndex) {
                book.chapterIndexRecord = newChapterIndex
                book.wordIndexRecord = 0
            }
        }
        return chapterList
    }

    /**
     * 获取章节内容
     */
    suspend fun loadChapterDetail(bookChapterBean: ChapterBean) {
        // A chapter whose content is already in memory returns at once, without touching the DAO
        // or the network.
        if (bookChapterBean.content.isNotEmpty()) {
            return
        }
        if (bookChapterBean.netId.isNotEmpty()) {
            // Server chapters are looked up by netId. A stored copy marked contentLoadComplete is
            // reused, and otherwise the content is fetched.
            val localChapter = dao.getChapterByNetId(bookChapterBean.netId)
            if (localChapter == null || !localChapter.contentLoadComplete) {
                // A failed request leaves the chapter with its empty content, and nothing is
                // saved.
                val newChapterDetail = try {
                    service.getChapterDetail(mapOf(
                        "bookId" to bookChapterBean.bookNetId, "contentId" to (bookChapterBean.netId)
                    ).toRequestBody()).source
                } catch (e: Exception) {
                    null
                }
                if (newChapterDetail != null) {
                    // The filled chapter is saved, so a later call can find it in the DAO by
                    // netId.
                    bookChapterBean.setContentInfo(newChapterDetail)
                    dao.saveChapter(bookChapterBean)
                }
            } else {
                // 保持章节详情
                bookChapterBean.upDateInfo(localChapter, true)
            }
        } else {
            // Chapters without a netId are read by local id only. With no stored row, the chapter
            // stays as it was.
            val localChapter = dao.getChapterById(bookChapterBean.id)
            if (localChapter != null) {
                bookChapterBean.upDateInfo(localChapter, true)
            }
        }

    }

    /**
     * 提交书籍请求
     */
    suspend fun submitBookRequest(bookId: String): NetResult<Any> {
        return service.submitBookRequest(mapOf("bookId" to bookId).toRequestBody())
    }

    /**
     * 获取书架状况
     */
    suspend fun getBookShelfStatus(bookId: String): NetResult<Any> {
        return service.getBookShelfStatus(mapOf("bookId" to bookId).toRequestBody())
    }

    /**
     * 移出书架
     */
    suspend fun getBookStatus(bookId: String): NetResult<Any> {
        // Sends the single bookId wrapped in a list under the bookIds key.
        return service.deleteBookCase(mapOf("bookIds" to listOf(bookId)).toRequestBody())
    }

    /**
     * 获取盲盒信息
     */
    suspend fun getBlindBoxInfo(): NetResult<BookBlindBoxInfoResponseBean?> {
        return service.getBlindBoxInfo(HashMap<String, Any>().toTelleFenRequestBody()!!)
    }


    /**
     * 获取书籍数量信息
     */
    suspend fun getBookCount(bookId: String): NetResult<Int> {
        return service.getBookCount(mapOf("bookId" to bookId).toRequestBody())
    }

    /**
     * 删除阅读记录
     */
    suspend fun removeBookRecord(chapterIndex: Int, book: BookBean) {
        dao.deleteBookRecord(chapterIndex, book.id)
    }

    /**
     * 移除书签
     */
    suspend fun removeBookMark(bookMarkBean: BookMarkBean) {
        dao.removeBookMark(bookMarkBean)
    }

    /**
     * 获取书籍的书签集合
     */
    suspend fun getBookMarksByBook(book: BookBean): List<BookMarkBean> {
        // A null DAO result becomes an empty list, so callers never receive null.
        var bookMarks = dao.getBookMarks(book.id)
        return bookMarks ?: emptyList()
    }

    /**
     * 添加书签
     */
    suspend fun addBookMark(bookMark: BookMarkBean) {
        // The id returned by the DAO is written back onto the passed object, so the caller's
        // bookmark carries its stored id afterwards.
        bookMark.id = dao.addBookMark(bookMark)
    }

    /**
     * 获取评论列表
     * paragraphIndex 段落编号
     * commentType 评论类型
     * childNum 子评论数量
     */
    suspend fun getParagraphComments(pageNum:Int, bookId: String, contentId: String,paragraphIndex: Int = 0, commentType: Int = 0,pageSize:Int = 10,childNum:Int = 2): NetResult<PageNetResult<BookCommentBean>> {
        // This request uses the snake-case keys content_id and paragraph_index, while
        // postBookComment sends contentId and paragraphIndex. By default it asks for 10 comments
        // per page with 2 child comments each.
        return service.getParagraphComments( mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "bookId" to bookId,
            "content_id" to contentId,
            "paragraph_index" to paragraphIndex,
            "commentType" to commentType ,
            "childNum" to childNum
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 获取二级评论列表（回复）
     */
    suspend fun getChildComments(pageNum:Int, parentId: String, childNum: Int = 2,pageSize:Int = 10): NetResult<PageNetResult<BookCommentBean>> {
        // Pages through the replies under parentId, 10 per page by default.
        return service.getChildComments( mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "childNum" to childNum,
            "parentId" to parentId
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 发布评论
     */
    suspend fun postBookComment(content: String, bookId: String,contentId: String, parentId: String, paragraphIndex: Int,commentType: Int = 1 ): NetResult<BookCommentBean> {
        // parentId and paragraphIndex are always sent, and commentType defaults to 1.
        return service.postBookComment(
            mapOf(
                "content" to content,
                "bookId" to bookId,
                "contentId" to contentId,
                "parentId" to parentId,
                "paragraphIndex" to paragraphIndex,
                "commentType" to commentType
            ).toTelleFenRequestBody()!!
        )
    }

    /**
     * 喜欢评论
     * type 操作类型
     */
    suspend fun likeComment(commentId: String, type: Int = 1): NetResult<Any> {
        return service.likeComment(
            mapOf(
                "commentId" to commentId,
                "type" to type
            ).toTelleFenRequestBody()!!
        )
    }
    /**
     * 删除评论
     * commentType 评论类型
     */
    suspend fun deleteComment(commentId: String, commentType: Int): NetResult<Any> {
        return service.deleteComment(
            mapOf(
                "commentId" to commentId,
                "commentType" to commentType
            ).toTelleFenRequestBody()!!
        )
    }

    /**
     * 获取奖励列表数据
     */
    suspend fun getRewardList(pageNum:Int = 1,pageSize:Int = 8): NetResult<MainListDataBean<MainRewardDialogBean>> {
        // The defaults ask for the first page with 8 entries.
        return service.getRewardList( mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 奖励道具
     */
    suspend fun rewardProp(rewardUid:String, propId:Int, num:Int, classId:String, classType:Int): NetResult<Any> {
        return service.rewardProp( mapOf(
            "rewardUid" to rewardUid,
            "propId" to propId,
            "num" to num,
            "classId" to classId,
            "classType" to classType
        ).toTelleFenRequestBody()!!)
    }

    /**
     * 获取分享信息
     */
    suspend fun getShareInfo(type: Int, contentId: String): NetResult<ShareBean> {
        // Unlike most calls here, this body is built with toRequestBody, so no !! applies.
        return service.getShareInfo(
            mapOf(
            "type" to type,
            "contentId" to contentId
        ).toRequestBody())
    }

}

/*
 * Builds and sends the app's book, comment, order and user requests. Each suspend method packs its
 * arguments into a HashMap keyed by the server's field names, converts it with toRequestBody,
 * hands it to one BookApi call and returns that call's NetResult unchanged. The methods share no
 * mutable state; only getRecommendBooks reads global state, AccountBean.userSite. Nothing here
 * catches errors, so failures reach callers however the service and NetResult report them, and
 * every method must run inside a coroutine.
 */
package app.api.book

import com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest
import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.dynamic.DynamicCommentBean
import com.tellefen.model.dynamic.DynamicReplyBean
import com.tellefen.model.home.CheckNewVersionBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.home.MemberLimitDiscountsResponseBean
import com.tellefen.model.home.SelectNewUserStartJumpBean
import com.tellefen.model.home.UserCheckInfoResponseBean
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.reader.ReaderContentInfoBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserConductBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserPushSettingInfoBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.toRequestBody

/**
 * Every method below delegates to this single service instance, so swapping the BookApi
 * implementation changes all requests at once.
 */
class BookRepository(private val service: BookApi,
                     private val dao: LocalDao,
                     private val kvMgr: KeyValueMgr) : BaseRepository() {





    /**
     * 添加书籍到书架
     *
     *
     * parameters
     * bookId 书籍id
     */
    suspend fun addBookCase(bookId: String): NetResult<Any> {
        // The body holds only bookId; the map is typed Any, so a null bookId cannot be put here.
        val requestBody = hashMapOf<String, Any>(
                "bookId" to bookId,
        ).toRequestBody()
        return service.addBookCase(requestBody)
    }



    /**
     * 评论点赞
     * parameters
     * type 点赞类型
     * commentId 评论ID
     */
    suspend fun addCommentLike(type: Int, commentId: Int): NetResult<Any> {
        // Both values are Ints; the body has just these two keys and goes to
        // service.addCommentLike.
        val map = hashMapOf<String, Any?>(
                "type" to type,
                "commentId" to commentId,
        )
        return service.addCommentLike(map.toRequestBody())
    }


    /**
     *发布评论
     *
     * **parameters
     * parent_id 父级动态添加时此字段 为空 评论回复时pid
     * bookId 绑定书籍ID
     * isPithy 书评是否加精
     * dynamicId 父级id
     * content 评论内容
     * commentType 评论类型
     * commentNum 评论数量
     * position 列表内下标
     */
    suspend fun postComment(parentId: String?, bookId: String, isPithy: Int?, dynamicId: String, content: String?, commentType: Int, commentNum: Int, position: Int): NetResult<DynamicCommentBean> {
        // Nullable arguments stay in the map as null entries instead of being dropped, unlike
        // getFilteredBooks. The key for parentId is parent_id, not camelCase, and commentNum and
        // position are sent along with the content.
        val requestBody = hashMapOf<String, Any?>(
            "parent_id" to parentId,
            "bookId" to bookId,
            "isPithy" to isPithy,
            "dynamicId" to dynamicId,
            "content" to content,
            "commentType" to commentType,
            "commentNum" to commentNum,
            "position" to position
        ).toRequestBody()
        return service.addComment(requestBody)
    }

    /**
     * 检查订单是否支付成功
     * orderId：订单id
     *orderType：订单类型
     *payType：支付类型
     */
    suspend fun checkOrder(orderId: String, orderType: String, payType: String): NetResult<UserCrashBean> {
        // All three fields are passed as Strings, and the service signature decides that the reply
        // is read as a UserCrashBean.
        val requestBody = hashMapOf<String, Any?>(
                "orderId" to orderId,
                "orderType" to orderType,
                "payType" to payType
        ).toRequestBody()
        return service.checkOrder(requestBody)
    }

    suspend fun checkUserInfo(): NetResult<UserCheckInfoResponseBean> {
        // This call takes no parameters, so an empty map is converted and sent as the body.
        val requestBody = hashMapOf<String, Any?>(
        ).toRequestBody()
        return service.checkUserInfo(requestBody)
    }

    /**
     * 书架删除书籍
     *
     * parameter book_ids:["1001" , "10031"]
     */
    suspend fun removeFromBookShelf(book_ids: ArrayList<String>): NetResult<Any> {
        // Sends the list under the key bookIds to bookShelfDel; removeBookCase sends the same key
        // to delBookCase, so choose between them by endpoint, not by body.
        return service.bookShelfDel(hashMapOf("bookIds" to book_ids).toRequestBody())
    }

    /**
     * 获取章节列表
     * parameters
     * book_id 小说ID
     * orderBy 排序
     */
    suspend fun getChapterList(bookId: String , orderBy:Int): NetResult<List<ChapterByListSuccessBean>> {
        // Uses the snake_case key book_id, while most other calls use bookId; orderBy is passed
        // through as given.
        val requestBody = hashMapOf<String, Any?>(
                "book_id" to bookId,
                "orderBy" to orderBy,
        ).toRequestBody()
        return service.fetchChapterList(requestBody)
    }

    /**
     * 创建充值订单
     * parameter
     * gainUserId : 赠送用户id
     * orderType ：订单类型
     * payType ：支付类型
     * rechargeId ：充值套餐ID
     * vipId:vip充值支付时需要
     */
    suspend fun createRechargeOrder(gainUserId: String, orderType: String, payType: String, rechargeId: String ,vipId: Int): NetResult<UserAccountOrderInfoBean> {
        // vipId is put in the map unconditionally, so it is sent with every order whatever
        // orderType is.
        val requestBody = hashMapOf<String, Any?>(
                "gainUserId" to gainUserId,
                "orderType" to orderType,
                "payType" to payType,
                "rechargeId" to rechargeId,
                "vipId" to vipId
        ).toRequestBody()
        return service.createOrder(requestBody)
    }

    /**
     *删除指定书架中的指定的书籍
     *
     * **parameters
     * bookIds 书籍id列表
     */
    suspend fun removeBookCase( bookIds:List<String>): NetResult<Any> {
        val requestBody = hashMapOf<String, Any?>(
                "bookIds" to bookIds
        ).toRequestBody()
        return service.delBookCase(requestBody)
    }

    suspend fun getCountdown(): NetResult<UserCountdownPreferentialBean> {
        // Takes no input; the body is the same empty map as in checkUserInfo.
        val requestBody = hashMapOf<String, Any?>(
        ).toRequestBody()
        return service.getCountdown(requestBody)
    }

    suspend fun getNewsAppVersion (): NetResult<CheckNewVersionBean> {
        val requestBody = hashMapOf<String, Any?>(
        ).toRequestBody()
        return service.getNewsAppVersion(requestBody)
    }

    /***
     * 隐藏书评/讨论回复/二级回复/三级回复
     *
     * parameters
     * commentId  回复id
     * commentType 评论类型
     */
    suspend fun hideComment(commentId: String , commentType:Int): NetResult<Any> {
        // Hiding goes through service.deleteBookComment, so any change to that endpoint also
        // changes this call.
        val requestBody = hashMapOf<String, Any?>(
                "commentId" to commentId,
                "commentType" to commentType
        ).toRequestBody()
        return service.deleteBookComment(requestBody)
    }


    /**
     * 自动推荐列表
     *
     *
     * parameters
     * pageNum  页码
     */
    suspend fun getBookStoreBooks( page: Int, pageSize: Int): NetResult<MainListDataBean<BookStoreBookListBean>> {
        // page is sent under the key pageNum, and pageSize is sent alongside it.
        val requestBody = hashMapOf<String, Any?>(
                "pageNum" to page,
                "pageSize" to pageSize
        ).toRequestBody()
        return service.fetchAutomaticRecommend(requestBody)
    }

    suspend fun getRecommendBooks(
        page: Int,
        pageSize: Int,
        moduleId: Int,
    ): NetResult<MainListDataBean<BookStoreBookListBean>> {
        // preferenceId is derived from AccountBean.userSite: userSite 1 gives 1, and any other
        // value, for example 0 or 2, gives 2. The value is read at call time, so a site change
        // applies from the next request on.
        val map = hashMapOf<String, Any?>(
            "pageNum" to page,
            "moduleId" to moduleId,
            "preferenceId" to if(AccountBean.userSite==1) 1 else 2,
            "pageSize" to pageSize,
        )
        return service.fetchRecommendPage(map.toRequestBody())
    }






         /**
         * 获取排行榜分类名
         */
    suspend fun getRankingNames(): NetResult<List<BookStoreSortBookListRequest>> {
        val map = hashMapOf<String, Any>()
        return service.fetchRankingNames(map.toRequestBody())
    }

    suspend fun getFilteredBooks( preferenceId: Int,
                                  categoryId: Int?,
                                  selectedTag: Int?,
                                  selectedWordCountMin: Int?,
                                  selectedWordCountMax: Int?,
                                  currentPage: Int,
                                  pageSize: Int
    ): NetResult<MainListDataBean<BookStoreBookListBean>> {
        // The paging and preference fields are always sent; each filter below is added only when
        // it is non-null.
        val map = hashMapOf<String, Any?>(
            "pageNum" to currentPage,
            "pageSize" to pageSize,
            "preferenceId" to preferenceId
        )
        // Null filters are left out of the body rather than sent as null. Example: categoryId 5
        // with every other filter null yields only pageNum, pageSize, preferenceId and
        // category1=5.
        categoryId?.let {
            map.put("category1", it)
        }
        selectedTag?.let {
            // The tag filter travels under the key writingProcess, not under a tag name.
            map.put("writingProcess", it)
        }
        selectedWordCountMin?.let {
            map.put("startWordCount", it)
        }
        selectedWordCountMax?.let {
            map.put("endWordCount", it)
        }
        return service.fetchCategoryBookList(map.toRequestBody())
    }

    /**
     * The return type is inferred from fetchCategoryList, so changing that signature changes this
     * method's type.
     */
    suspend fun getCategoryTabs() = service.fetchCategoryList(hashMapOf<String, Any>().toRequestBody())

    suspend fun getChapterContent(bookId: String, chapterId: String): NetResult<String> {
        val map = hashMapOf<String, Any>()
        map["bookId"] = bookId
        map["chapterId"] = chapterId
        // The chapter text comes back as a plain String inside NetResult.
        return service.fetchChapterDetails(map.toRequestBody())
    }

    /**
     * 获取书籍评论
     */
    suspend fun getBookComments(bookId: String, commentType: Int, pageNum: Int, pageSize: Int, child_num: Int): NetResult<MainListDataBean<DynamicCommentBean>> {
        val map = hashMapOf<String, Any>()
        map["bookId"] = bookId
        map["commentType"] = commentType
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        // The parameter child_num is sent under childNum here, while getCommentReplies sends it
        // under child_num.
        map["childNum"] = child_num
        return service.fetchComments(map.toRequestBody())
    }

    /**
     * 获取评论回复列表
     */
    suspend fun getCommentReplies(parendId: String, outPos: Int, leavePos: Int, page: Int, pageSize: Int, child_num: Int): NetResult<DynamicReplyBean> {
        val map = hashMapOf<String, Any>()
        // This endpoint uses the snake_case keys parent_id and child_num; outPos and leavePos are
        // sent as given.
        map["parent_id"] = parendId
        map["outPos"] = outPos
        map["leavePos"] = leavePos
        map["pageNum"] = page
        map["pageSize"] = pageSize
        map["child_num"] = child_num
        return service.findReplyComment(map.toRequestBody())
    }

    /**
     * 获取vip优惠信息
     */
    suspend fun getMemberDiscounts(): NetResult<MemberLimitDiscountsResponseBean> {
        val map = hashMapOf<String, Any?>()
        return service.fetchVipPremiumLimit(map.toRequestBody())
    }

    /**
     * 获取阅读书籍内容
     * bookId
     * sort 排序
     */
    suspend fun getReaderContent(bookId: String, sort: String): NetResult<ReaderContentInfoBean> {
        val map = hashMapOf<String, Any>()
        map["bookId"] = bookId
        map["sort"] = sort
        // sort is a String here, unlike the Int orderBy in getChapterList, and is sent unchanged.
        return service.fetchContentInfo(map.toRequestBody())
    }

    suspend fun getNewUserStartJump(): NetResult<SelectNewUserStartJumpBean> {
        val map = hashMapOf<String, Any>()
        return service.fetchNewUserStartJump(map.toRequestBody())
    }

    /**
     * 新用户选择完毕
     * @param state 提交状态
     */
    suspend fun saveUserPreference(preferenceId: Int?, categoryIds: MutableList<Int>, years: Int?, state: Int): NetResult<Any> {
        val map = hashMapOf<String, Any?>()
        // preferenceId and years may be null and are kept as null entries; categoryIds is sent as
        // the list itself.
        map.put("preferenceId", preferenceId)
        map.put("state", state)
        map.put("categoryIds", categoryIds)
        map.put("years", years)
        return service.saveUserPreference(map.toRequestBody())
    }

    /**
     * 获取用户行为
     */
    suspend fun getUserConduct(): NetResult<UserConductBean> {
        val map = hashMapOf<String, Any?>()
        return service.fetchUserConduct(map.toRequestBody())
    }

    suspend fun getBookCommentList(bookId: String, commentType: Int, contentId: String, position: Int): NetResult<List<ReadBookCommentBean>> {
        val map = hashMapOf<String, Any>();
        map.put("bookId", bookId)
        map.put("commentType", commentType)
        // contentId and position go out under the keys content_id and paragraph_index, so position
        // is read by the server as a paragraph index.
        map.put("content_id", contentId)
        map.put("paragraph_index", position)
        return service.fetchBookComments(map.toRequestBody())
    }

    suspend fun updatePushSetting( signReminder: Int, socialNotification: Int, systemNotification:Int, workUpdateReminder:Int, turnPushNotification:Int): NetResult<UserPushSettingInfoBean>{
        val map = hashMapOf<String, Any>();
        // All five settings are sent on every call; none of them is optional here.
        map.put("signReminder", signReminder)
        map.put("socialNotification", socialNotification)
        map.put("systemNotification", systemNotification)
        map.put("workUpdateReminder", workUpdateReminder)
        map.put("turnPushNotification", turnPushNotification)
        return service.updatePushSetting(map.toRequestBody())
    }

    suspend fun likeComment(commentId: String, type: Int, outPos: Int, likeNum: Int, position: Int): NetResult<Any> {
        val map = hashMapOf<String, Any>()
        // Unlike addCommentLike, this sends a String commentId plus outPos, likeNum and position,
        // and calls addReplyLike.
        map["commentId"] = commentId
        map["type"] = type
        map["outPos"] = outPos
        map["likeNum"] = likeNum
        map["position"] = position
        return service.addReplyLike(map.toRequestBody())
    }

    suspend fun getShareInfo(type: Int, contentId: String): NetResult<ShareBean> {
        val map = hashMapOf<String, Any>()
        map["type"] = type
        // type and contentId together select what is shared; the response arrives as a ShareBean.
        map["contentId"] = contentId
        return service.fetchContentShare(map.toRequestBody())
    }
}

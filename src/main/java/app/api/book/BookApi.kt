/*
 * Declares the Retrofit POST endpoints for chapters, reader content, comments and likes,
 * categories, rankings, recommendations and member offers. Every method is a suspend function that
 * takes an already built RequestBody and returns the decoded reply wrapped in NetResult. Retrofit
 * generates the implementation, so each path string is resolved against whatever base URL the
 * shared client uses. Callers build the body themselves, for example from a map with
 * toRequestBody, as the payment repository does.
 */
package app.api.book

import com.tellefen.common.model.BaseRequestService
import com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest
import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.dynamic.DynamicCommentBean
import com.tellefen.model.dynamic.DynamicReplyBean
import com.tellefen.model.home.CategoryTabBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.home.MemberLimitDiscountsResponseBean
import com.tellefen.model.home.SelectNewUserStartJumpBean
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.reader.ReaderContentInfoBean
import com.tellefen.model.user.UserConductBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.selnerex.config.tool.network.NetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BookApi : BaseRequestService {

    /**
     * Returns the chapter list as a plain list of ChapterByListSuccessBean, not as a paged
     * MainListDataBean.
     */
    @POST("reader/chapterList")
    suspend fun fetchChapterList(@Body body: RequestBody): NetResult<List<ChapterByListSuccessBean>>

    /**
     * The chapter details come back as a raw String inside NetResult rather than as a model bean,
     * so any parsing is left to the caller.
     */
    @POST("book/getChapterDetails")
    suspend fun fetchChapterDetails(@Body body: RequestBody): NetResult<String>

    @POST("userInfo/userConduct")
    suspend fun fetchUserConduct(@Body body: RequestBody): NetResult<UserConductBean>

    @POST("reader/addComments")
    suspend fun addComment(@Body body: RequestBody): NetResult<DynamicCommentBean>

    @POST("booknest/contentShare")
    suspend fun fetchContentShare(@Body body: RequestBody): NetResult<ShareBean>

    @POST("bookcomment/list")
    suspend fun fetchBookComments(@Body body: RequestBody): NetResult<List<ReadBookCommentBean>>

    /**
     * This posts to the same path as addReplyLike, so any difference between liking a comment and
     * liking a reply lies only in the request body the caller builds.
     */
    @POST("booknest/addcommentlike")
    suspend fun addCommentLike(@Body body: RequestBody): NetResult<Any>

    @POST("bookCategory/categoryList")
    suspend fun fetchCategoryList(@Body body: RequestBody): NetResult<CategoryTabBean>

    /**
     * This and the two recommendation endpoints below share the paged
     * MainListDataBean<BookStoreBookListBean> reply type, so one list adapter can consume all
     * three.
     */
    @POST("bookCategory/categoryBookList")
    suspend fun fetchCategoryBookList(@Body body: RequestBody): NetResult<MainListDataBean<BookStoreBookListBean>>

    @POST("recommendModule/rankingName")
    suspend fun fetchRankingNames(@Body body: RequestBody): NetResult<List<BookStoreSortBookListRequest>>

    @POST("recommendModule/page")
    suspend fun fetchRecommendPage(@Body body: RequestBody): NetResult<MainListDataBean<BookStoreBookListBean>>

    @POST("recommendModule/automaticRecommend")
    suspend fun fetchAutomaticRecommend(@Body body: RequestBody): NetResult<MainListDataBean<BookStoreBookListBean>>

    @POST("reader/contentInfo")
    suspend fun fetchContentInfo(@Body body: RequestBody): NetResult<ReaderContentInfoBean>

    @POST("jump/selectNewUserStartJump")
    suspend fun fetchNewUserStartJump(@Body body: RequestBody): NetResult<SelectNewUserStartJumpBean>

    /**
     * Comments come back paged, while fetchBookComments above returns a flat list of
     * ReadBookCommentBean.
     */
    @POST("bookcomment/commentlists")
    suspend fun fetchComments(@Body body: RequestBody): NetResult<MainListDataBean<DynamicCommentBean>>

    @POST("bookcomment/findReplyComment")
    suspend fun findReplyComment(@Body body: RequestBody): NetResult<DynamicReplyBean>

    /**
     * This posts to the same path as addCommentLike.
     */
    @POST("booknest/addcommentlike")
    suspend fun addReplyLike(@Body body: RequestBody): NetResult<Any>

    @POST("bookcomment/deleteBookComment")
    suspend fun deleteBookComment(@Body body: RequestBody): NetResult<Any>

    @POST("recharge/vipPremiumLimit")
    suspend fun fetchVipPremiumLimit(@Body body: RequestBody): NetResult<MemberLimitDiscountsResponseBean>

    /**
     * This path is also declared as PaymentApi.getCountdown, and both decode the reply as
     * UserCountdownPreferentialBean.
     */
    @POST("payment/getCountdown")
    suspend fun getCountdown(@Body body: RequestBody): NetResult<UserCountdownPreferentialBean>

}

/*
 * Retrofit service for the reader's server calls. Every method is a suspend POST that takes an
 * already built RequestBody, so callers encode the parameters and the interface fixes only the
 * path and the response type. Most results come wrapped in NetResult. Comment lists use
 * PageNetResult, the automatic recommendation uses PageRowsNetResult, and the gift list nests a
 * PageNetResult inside a NetResult, so each caller must unwrap the form its method declares.
 */
package app.db.reading

import com.tellefen.model.book.BookBriefResponseBean
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.read.BookRecommendItemResponseBean
import com.tellefen.model.read.BookResponseBean
import com.tellefen.model.read.ChapterResponseBean
import com.tellefen.model.read.ReadCommentItemResponseBean
import com.tellefen.model.read.ReadCommentMoreReplyResponseBean
import com.tellefen.model.read.ReadCommentReplayItemResponseBean
import com.tellefen.model.read.ReadRewardGiftBean
import com.tellefen.model.reader.ReaderContentInfoBean
import com.tellefen.model.user.UserAccountInfoBean
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.PageNetResult
import com.selnerex.config.tool.network.PageRowsNetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations; a relative path here is resolved
 * against the base URL of the Retrofit instance that creates it.
 */
interface ReaderApi {

    //加入书架
    @POST("reader/addBookCase")
    suspend fun addBookCase(@Body body: RequestBody): NetResult<Any>

    //移除书架
    @POST("reader/delBookCase")
    suspend fun deleteBookCase(@Body body: RequestBody): NetResult<Any>

    /**
     * Unlike addBookCase, this call declares a String payload, so its response is read as text,
     * not discarded as Any.
     */
    @POST("reader/addReadBookCase")
    suspend fun addReadBookCase(@Body body: RequestBody): NetResult<String>

    /**
     * Returns the book as a BookResponseBean inside NetResult.
     */
    @POST("book/getBookDetail")
    suspend fun getBookDetail(@Body body: RequestBody): NetResult<BookResponseBean>

    /**
     * The payload is declared as a plain String, so any structure inside it is parsed by the
     * caller.
     */
    @POST("book/getChapterDetails")
    suspend fun getChapterDetails(@Body body: RequestBody): NetResult<String>

    /**
     * The whole list arrives in one NetResult; no paging wrapper is used here.
     */
    @POST("book/getChapterList")
    suspend fun getChapterList(@Body body: RequestBody): NetResult<List<ChapterResponseBean>>

    /**
     * Also returns a String payload, like getChapterDetails.
     */
    @POST("book/buyChapter")
    suspend fun buyChapter(@Body body: RequestBody): NetResult<String>

    /**
     * Payload type is Any, so only the NetResult wrapper itself is meaningful to callers.
     */
    @POST("readRecord/addUserReadRecord")
    suspend fun addUserReadRecord(@Body body: RequestBody): NetResult<Any>

    @POST("reader/bookLastRecommend")
    suspend fun getBookLastRecommend(@Body body: RequestBody): NetResult<List<BookBriefResponseBean>>

    @POST("reader/bookIndependentRecommend")
    suspend fun getIndependentRecommend(@Body body: RequestBody): NetResult<List<BookRecommendItemResponseBean>>

    /****************************************** comment ****************************************/

    @POST("bookcomment/getComments")
    suspend fun getCommentCount(@Body body: RequestBody): NetResult<Int>

    /**
     * Paged result: the list comes in a PageNetResult, not a NetResult.
     */
    @POST("bookcomment/commentlists")
    suspend fun fetchCommentList(@Body body: RequestBody): PageNetResult<ReadCommentItemResponseBean>

    /**
     * Shares its path with addCommentReply; the two differ only in the response type they parse.
     */
    @POST("reader/addComments")
    suspend fun addComment(@Body body: RequestBody): NetResult<ReadCommentItemResponseBean>

    /**
     * Same endpoint as addComment, parsed as a reply item, so the caller must pick the method that
     * matches the body it sends.
     */
    @POST("reader/addComments")
    suspend fun addCommentReply(@Body body: RequestBody): NetResult<ReadCommentReplayItemResponseBean>

    /**
     * Declared as Any?, so a null payload is accepted without failing deserialization.
     */
    @POST("booknest/addcommentlike")
    suspend fun addCommentLike(@Body body: RequestBody): NetResult<Any?>

    @POST("bookcomment/findReplyComment")
    suspend fun findReplyComment(@Body body: RequestBody): NetResult<ReadCommentMoreReplyResponseBean>


    /******************************** 阅读奖励 ***************************/
    //获取阅读奖励
    @POST("readTime/getReadTimeAndSurplus")
    suspend fun getReadTime(@Body body: RequestBody): NetResult<ReadTimeRewardResponseBean>

    /**
     * Returns the content info as a ReaderContentInfoBean.
     */
    @POST("reader/contentInfo")
    suspend fun getContentInfo(@Body body: RequestBody): NetResult<ReaderContentInfoBean>

    //账户信息
    @POST("userAccount/getUserAccountInfo")
    suspend fun getUserAccountInfo(@Body body: RequestBody): NetResult<UserAccountInfoBean>

    /**
     * Uses PageRowsNetResult, the third response wrapper in this interface.
     */
    @POST("recommendModule/automaticRecommend")
    suspend fun getAutomaticRecommend(@Body body: RequestBody): PageRowsNetResult<BookStoreBookListBean>

    /******************************** 礼物 ***************************/
    //获取礼物列表
    @POST("givereward/getAllGiveReward")
    suspend fun getAllGiveReward(@Body body: RequestBody): NetResult<PageNetResult<ReadRewardGiftBean>>


    /**
     * Returns a String payload.
     */
    @POST("givereward/saveGiveReward")
    suspend fun saveGiveReward(@Body body: RequestBody): NetResult<String>
}

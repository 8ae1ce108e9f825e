/*
 * Declares the reading module's Retrofit endpoints, with each answer wrapped in NetResult. They
 * fall into groups: recharge, payment orders and cyclePay signing; account info; book details,
 * chapters and reading records; adding and removing shelf books; blind box and chapter count;
 * paged comments with replies, likes and deletes; rewards and sharing. Retrofit turns each
 * declaration into a call against the service's base URL, so changing a path here reaches a
 * different endpoint.
 */
package core.net.data.source

import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.home.MainRewardDialogBean
import com.tellefen.model.libraries.bookdetails.GetBookDetailsBean
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.user.UserCoinAndVipRechargeBean
import com.tellefen.model.read.BookBlindBoxInfoResponseBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.read.BookRecordResponseBean
import com.tellefen.model.read.BookResponseBean
import com.tellefen.model.read.ChapterDetailResponseBean
import com.tellefen.model.read.ChapterResponseBean
import com.tellefen.model.user.UserAccountInfoBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserSignContractBean
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.PageNetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The back-end calls of the reading module's repository (ReadingRepository). Like the app's other
 * services, every call is a suspending POST whose whole body the caller builds; paths that other
 * services of the app already name for the same call are the same here.
 */
interface ApiService {

    @POST("recharge/getCoinAndVipRecharge")
    suspend fun getCoinAndVipInfo(@Body body: RequestBody): NetResult<UserCoinAndVipRechargeBean>

    /**
     * createOrder yields UserAccountOrderInfoBean, as does getOrderInfo, while checkOrder's
     * isSuccessful answer comes back as UserCrashBean.
     */
    @POST("payment/createOrder")
    suspend fun createOrder(@Body body: RequestBody): NetResult<UserAccountOrderInfoBean>

    @POST("payment/getOrderInfo")
    suspend fun getOrderInfo(@Body body: RequestBody): NetResult<UserAccountOrderInfoBean>

    @POST("cyclePay/pageSign")
    suspend fun getSignContract(@Body body: RequestBody): NetResult<UserSignContractBean>

    /**
     * The cyclePay/checkSign answer is typed Any, so callers must inspect its shape themselves.
     */
    @POST("cyclePay/checkSign")
    suspend fun getAgreementStatus(@Body body: RequestBody): NetResult<Any>

    @POST("payment/isSuccessful")
    suspend fun checkOrder(@Body body: RequestBody): NetResult<UserCrashBean>

    @POST("userAccount/getUserAccountInfo")
    suspend fun getAccountInfo(@Body body: RequestBody): NetResult<UserAccountInfoBean>

    /**
     * These are two distinct endpoints: bookInfo/bookDetails gives GetBookDetailsBean, and
     * book/getBookDetail gives BookResponseBean.
     */
    @POST("bookInfo/bookDetails")
    suspend fun getBookDetails(@Body body: RequestBody): NetResult<GetBookDetailsBean>

    @POST("book/getBookDetail")
    suspend fun getBookDetail(@Body body: RequestBody): NetResult<BookResponseBean>

    /**
     * Writes the reading position through addUserReadRecord; getBookRecord reads it back through
     * getUserReadRecord.
     */
    @POST("readRecord/addUserReadRecord")
    suspend fun updateBookRecord(@Body body: RequestBody): NetResult<Any>

    @POST("book/getChapterUpdates")
    suspend fun getChapterUpdates(@Body body: RequestBody): NetResult<Any>

    /**
     * Entries of the list may be null, so callers must skip or handle them.
     */
    @POST("book/getChapterList")
    suspend fun getChapters(@Body body: RequestBody): NetResult<List<ChapterResponseBean?>>

    @POST("readRecord/getUserReadRecord")
    suspend fun getBookRecord(@Body body: RequestBody): NetResult<BookRecordResponseBean>

    @POST("book/getChapterDetails")
    suspend fun getChapterDetail(@Body body: RequestBody): NetResult<ChapterDetailResponseBean>

    @POST("reader/submitBookRequest")
    suspend fun submitBookRequest(@Body body: RequestBody): NetResult<Any>

    @POST("reader/delBookCase")
    suspend fun deleteBookCase(@Body body: RequestBody): NetResult<Any>

    /** The repository's add-to-shelf call (both add-to-shelf callers read it so): the shelf's add path. */
    @POST("reader/addBookCase")
    suspend fun getBookShelfStatus(@Body body: RequestBody): NetResult<Any>

    /**
     * The payload type is nullable, so a successful answer may still hold no box info.
     */
    @POST("blindBox/getBlindBoxInfo")
    suspend fun getBlindBoxInfo(@Body body: RequestBody): NetResult<BookBlindBoxInfoResponseBean?>

    /**
     * The count comes back as a bare Int in the payload.
     */
    @POST("reader/getBookChapterCount")
    suspend fun getBookCount(@Body body: RequestBody): NetResult<Int>

    /**
     * Top-level comments and replies share the paged wrapper PageNetResult of BookCommentBean,
     * while postBookComment returns the single new comment.
     */
    @POST("bookcomment/commentlists")
    suspend fun getParagraphComments(@Body body: RequestBody): NetResult<PageNetResult<BookCommentBean>>

    @POST("bookcomment/findReplyComment")
    suspend fun getChildComments(@Body body: RequestBody): NetResult<PageNetResult<BookCommentBean>>

    @POST("reader/addComments")
    suspend fun postBookComment(@Body body: RequestBody): NetResult<BookCommentBean>

    @POST("booknest/addcommentlike")
    suspend fun likeComment(@Body body: RequestBody): NetResult<Any>

    @POST("bookcomment/deleteBookComment")
    suspend fun deleteComment(@Body body: RequestBody): NetResult<Any>

    /**
     * Rewards come inside MainListDataBean, and saveGiveReward returns only a status.
     */
    @POST("givereward/getAllGiveReward")
    suspend fun getRewardList(@Body body: RequestBody): NetResult<MainListDataBean<MainRewardDialogBean>>

    @POST("givereward/saveGiveReward")
    suspend fun rewardProp(@Body body: RequestBody): NetResult<Any>

    /**
     * Returns the share content for a book as ShareBean.
     */
    @POST("booknest/contentShare")
    suspend fun getShareInfo(@Body body: RequestBody): NetResult<ShareBean>
}

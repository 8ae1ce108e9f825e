/*
 * Declares the Retrofit endpoints behind the bookshelf repository. Every method is a suspend POST
 * that takes a prebuilt RequestBody, so parameter names and shapes are decided by the caller
 * rather than by annotations here. List endpoints return PagingNetResult, while single-value and
 * action endpoints return NetResult. Retrofit resolves each relative path against the base URL of
 * the instance that creates this interface.
 */
package app.bookshelf.data

import com.tellefen.model.book.BookBriefResponseBean
import com.tellefen.model.book.ReadRecordResponseBean
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.tellefen.model.recommend.BookCityRecommendResponseBean
import com.tellefen.model.recommend.BookCityTabResponseBean
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.PagingNetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BookshelfService {

    // region 书架
    @POST("reader/myBookshelf")
    suspend fun getMyBookshelf(
        @Body body: RequestBody
    ): PagingNetResult<BookBriefResponseBean>

    /**
     * Backs both module paging methods in the repository, which send pageNum, pageSize,
     * preferenceId and moduleId in the body.
     */
    @POST("recommendModule/page")
    suspend fun getRecommendModulePage(
        @Body body: RequestBody
    ): PagingNetResult<BookBriefResponseBean>

    /**
     * Receives a list under "bookIds" even when the repository removes a single book.
     */
    @POST("reader/delBookCase")
    suspend fun deleteBookCase(
        @Body body: RequestBody
    ): NetResult<Any>

    @POST("reader/addBookCase")
    suspend fun addBookCase(
        @Body body: RequestBody
    ): NetResult<Any>

    @POST("sign/checkUserWhetherSign")
    suspend fun checkSign(
        @Body body: RequestBody
    ): NetResult<Int>

    /**
     * Tabs come back as an Array, while the for-you books come back as a List.
     */
    @POST("tab/getTabList")
    suspend fun getBookCityTabs(
        @Body body: RequestBody
    ): NetResult<Array<BookCityTabResponseBean>>

    @POST("recommendModule/forYouBook")
    suspend fun getForYouBookList(
        @Body body: RequestBody
    ): NetResult<List<BookBriefResponseBean>>

    @POST("userInfo/getUserReadRecord")
    suspend fun getUserReadRecord(
        @Body body: RequestBody
    ): PagingNetResult<ReadRecordResponseBean>

    @POST("userInfo/deleteUserReadRecord")
    suspend fun deleteUserReadRecord(
        @Body body: RequestBody
    ): NetResult<Any>

    @POST("readTime/getReadTimeAndSurplus")
    suspend fun getReadTime(
        @Body body: RequestBody
    ): NetResult<ReadTimeRewardResponseBean>

    @POST("recommendModule/tabModule")
    suspend fun getTabModuleList(
        @Body body: RequestBody
    ): PagingNetResult<BookCityRecommendResponseBean>

    /**
     * Used by addBooks with a "bookIdList" array, while addBookCase takes a single "bookId".
     */
    @POST("reader/batchAddBookCase")
    suspend fun batchAddBookCase(
        @Body body: RequestBody
    ): NetResult<Any>
}

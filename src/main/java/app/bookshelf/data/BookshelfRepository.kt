/*
 * Wraps the bookshelf web service. Each suspend method packs its arguments into a map, turns it
 * into a request body with toRequestBody and returns the service result unchanged, so callers get
 * NetResult or PagingNetResult straight from the network. Requests that need no parameters still
 * send an empty map. The preference value sent with recommendation requests is derived from the
 * global AccountBean.userSite at call time. None of the methods reads or writes local storage, and
 * every call goes to the service.
 */
package app.bookshelf.data

import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.toRequestBody

class BookshelfRepository(
    val service: BookshelfService,
    val dao: BookshelfDao,
    val kvMgr: KeyValueMgr
) : BaseRepository() {


    // region 书架
    suspend fun addBook(bookId: String): NetResult<Any> {
        // Sends a single id under "bookId" to the add endpoint. Lists go through addBooks instead,
        // which uses the batch endpoint and the "bookIdList" key.
        return service.addBookCase(
            mapOf(
                "bookId" to bookId,
            ).toRequestBody()
        )
    }

    suspend fun addBooks(bookIds: List<String>): NetResult<Any> {
        return service.batchAddBookCase(
            mapOf(
                "bookIdList" to bookIds,
            ).toRequestBody()
        )
    }

    suspend fun removeBook(bookIds: String): NetResult<Any> {
        // A single removal is wrapped in a one-element list, so it shares the batch delete
        // endpoint and its "bookIds" key.
        return removeBooks(listOf(bookIds))
    }

    suspend fun removeBooks(bookIds: List<String>): NetResult<Any> {
        return service.deleteBookCase(
            mapOf(
                "bookIds" to bookIds,
            ).toRequestBody()
        )
    }

    suspend fun getBookshelf(
        pageNum: Int,
        pageSize: Int
    ) = service.getMyBookshelf(
        mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        ).toRequestBody()
    )

    suspend fun getTabs() = service.getBookCityTabs(
        hashMapOf<String, Any>(
        ).toRequestBody()
    )

    suspend fun checkSign() = service.checkSign(
        hashMapOf<String, Any>(
        ).toRequestBody()
    )

    /**
     * preferenceId is 1 when AccountBean.userSite equals 1 and 2 for any other value. The module
     * and tab requests below repeat the same rule.
     */
    suspend fun getForYouBooks() = service.getForYouBookList(
        mapOf(
            "preferenceId" to if (AccountBean.userSite == 1) 1 else 2,
        ).toRequestBody()
    )


    suspend fun getReadRecords(
        pageNum: Int,
        pageSize: Int
    ) = service.getUserReadRecord(
        mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        ).toRequestBody()
    )

    suspend fun deleteReadRecords(ids: List<String>) = service.deleteUserReadRecord(
        mapOf(
            "ids" to ids,
        ).toRequestBody()
    )

    suspend fun getReadTimeReward() = service.getReadTime(
        hashMapOf<String, Any>(
        ).toRequestBody()
    )

    suspend fun getModuleBooks(
        moduleId: Long,
        pageNum: Int,
        pageSize: Int
    ) = service.getRecommendModulePage(
        mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "preferenceId" to if (AccountBean.userSite == 1) 1 else 2,
            "moduleId" to moduleId,
        ).toRequestBody()
    )

    /**
     * Besides pageNum and pageSize, a fixed "page" of 1 is sent with every request, so only the
     * paging values vary between calls.
     */
    suspend fun getTabModules(
        tabId: Long,
        pageNum: Int,
        pageSize: Int
    ) = service.getTabModuleList(
        mapOf(
            "page" to 1,
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "preferenceId" to if (AccountBean.userSite == 1) 1 else 2,
            "tabId" to tabId,
        ).toRequestBody()
    )

    /**
     * Builds the same body as getModuleBooks for the same endpoint, so both return the same data
     * for the same arguments.
     */
    suspend fun getModuleBookList(
        moduleId: Long,
        pageNum: Int,
        pageSize: Int
    ) = service.getRecommendModulePage(
        mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "preferenceId" to if (AccountBean.userSite == 1) 1 else 2,
            "moduleId" to moduleId,
        ).toRequestBody()
    )
}

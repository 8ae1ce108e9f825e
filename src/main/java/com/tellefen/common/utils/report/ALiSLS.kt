/*
 * Singleton that writes behaviour events to Aliyun Log Service through one LogProducerClient per
 * logstore, all with the same connection settings. Each public method builds a Log with log() and
 * passes it to the client for its event type. The client's send-result callback is an empty
 * lambda, so upload outcomes are never reported back. getInstance returns the single instance that
 * a lazy delegate creates on first use. The delegate's default mode is synchronized, so concurrent
 * first calls still create only one instance.
 */
package com.tellefen.common.utils.report

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig

/**
 * 阿里云日志（SLS）的行为上报：广告、加书架、阅读章节、订阅。与 SLSReportUtils 同一个日志服务，
 * 每类事件写入自己的 logstore
 */
class ALiSLS private constructor() {

    /**
     * The six clients are created together with the instance, once each.
     */
    private val adClient = createClient("ad_analysis")
    private val collectionClient = createClient("book_collection_analysis")
    private val readerClient = createClient("book_read_analysis")
    private val subscribeClient = createClient("book_subscribe_analysis")
    private val searchClient = createClient("hot_search_analysis")
    private val userClient = createClient("user_analysis")

    /** 广告事件：平台、广告位、事件名（ad_request、ad_actual_display、ad_click…） */
    fun sendAd(platform: String?, position: String?, event: String?) {
        adClient.addLog(log("platform" to platform, "position" to position, "event" to event), 0)
    }

    /** 加入书架 */
    fun bookCollection(bookId: String?, bookName: String?) {
        collectionClient.addLog(log("bookId" to bookId, "bookName" to bookName), 0)
    }

    /** 读完一章 */
    fun bookReader(
        bookId: String?, bookName: String?, chapterId: String?, chapterName: String?, site: String?,
        categoryId: String?, isFirst: String?, isFree: String?, isOver: String?, writingProcess: String?,
        readType: String?, formPosition: String?, readTime: String?
    ) {
        readerClient.addLog(
            log(
                "bookId" to bookId, "bookName" to bookName, "chapterId" to chapterId, "chapterName" to chapterName,
                "site" to site, "categoryId" to categoryId, "isFirst" to isFirst, "isFree" to isFree,
                "isOver" to isOver, "writingProcess" to writingProcess, "readType" to readType,
                "formPosition" to formPosition, "readTime" to readTime
            ), 0
        )
    }

    /** 本地书阅读：事件类型、阅读时长（毫秒）、本地书 id */
    fun localBookActive(type: Int, readTime: Long, localBookId: Int) {
        // Uses the same client as bookReader, so local-book reads land in book_read_analysis next
        // to chapter reads. The numbers are sent as decimal strings.
        readerClient.addLog(log("type" to type.toString(), "readTime" to readTime.toString(), "localBookId" to localBookId.toString()), 0)
    }

    /** 订阅章节（type 1）或全本 */
    fun bookSubscribe(bookId: String?, bookName: String?, chapterId: String?, chapterName: String?, type: String?) {
        // The only call in this class that passes 1 rather than 0 as addLog's second argument.
        subscribeClient.addLog(
            log("bookId" to bookId, "bookName" to bookName, "chapterId" to chapterId, "chapterName" to chapterName, "type" to type),
            1
        )
    }

    /** 搜索关键词 */
    fun hotSearch(keyword: String?) {
        searchClient.addLog(log("keyword" to keyword), 0)
    }

    /** 用户账号变更（登录或切换账号后报一次）：类型 */
    fun user(type: String?) {
        userClient.addLog(log("type" to type), 0)
    }

    /**
     * Every log starts with createTime in epoch milliseconds, followed by the pairs in the order
     * given. A null value is stored as an empty string, so hotSearch(null) writes keyword as "".
     */
    private fun log(vararg contents: Pair<String, String?>) = Log().apply {
        putContent("createTime", System.currentTimeMillis().toString())
        contents.forEach { (key, value) -> putContent(key, value ?: "") }
    }

    private fun createClient(logstore: String) = LogProducerClient(
        LogProducerConfig(END_POINT, PROJECT, logstore, ACCESS_KEY, ACCESS_SECRET)
    ) { _, _, _, _, _ -> }

    companion object {
        private const val END_POINT = "cn-beijing.log.aliyuncs.com"
        private const val PROJECT = "bookdata"
        private const val ACCESS_KEY = "YOUR_SLS_ACCESS_KEY_ID"
        private const val ACCESS_SECRET = "YOUR_SLS_ACCESS_KEY_SECRET"

        private val holder by lazy { ALiSLS() }

        @JvmStatic
        fun getInstance(): ALiSLS = holder
    }
}

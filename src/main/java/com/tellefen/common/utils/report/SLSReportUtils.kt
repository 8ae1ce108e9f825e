/*
 * Builds analytics log records and hands them to one of three log producer clients, for user,
 * book-reading and chapter-purchase events. Each public report method starts from creatBaseLog,
 * which fills the fields every record shares from DeployBean and AccountBean, then adds its own
 * fields and passes the record to its client. The three clients are created once, when the object
 * is first used, by createClient with the same settings, and are shared by all later calls. The
 * clients report send results to a callback that does nothing, so a caller never learns whether a
 * record was delivered.
 */
package com.tellefen.common.utils.report

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.Environment

object SLSReportUtils {

    private const val SLSEndPoint = "cn-beijing.log.aliyuncs.com"
    private const val SLSKey = "YOUR_SLS_ACCESS_KEY_ID"
    private const val SLSSecret = "YOUR_SLS_ACCESS_KEY_SECRET"
    private const val SLSTAG = "SLS_REPORT"


    /**
     * The environment check runs only once, when the object is first used, so it fixes the first
     * name passed to createClient for this client's lifetime; changing AppConfig.ENVIRONMENT later
     * does not switch it.
     */
    private var SlSReadingClient: LogProducerClient? = createClient(
        if (AppConfig.ENVIRONMENT == Environment.PRO) "bookdata" else "booktest",
        "book_read_analysis"
    )

    //订阅
    private var SlSBookSubscribeClient: LogProducerClient? = createClient(
        if (AppConfig.ENVIRONMENT == Environment.PRO) "bookdata" else "booktest",
        "book_subscribe_analysis"
    )

    /**
     * The user client's first name differs from the two book clients' in both PRO and non-PRO
     * builds, so user reports never go to the same place as reading or subscription reports.
     */
    private var SLSUserClient: LogProducerClient? = createClient(
        if (AppConfig.ENVIRONMENT == Environment.PRO) "newfishuser" else "orangecattest",
        "user_analysis"
    )

    /**
     * 创建基础上报内容
     */
    private fun creatBaseLog(): Log = Log().apply {
        // Every report starts from a fresh Log built here, so the shared fields reflect DeployBean
        // and AccountBean as they are at call time; appSource and source are always "0".
        putContent("appSource", "0")
        putContent("source", "0")
        putContent("version", DeployBean.appVer)
        // When appServiceChannelNumber is null or empty, appChannelNumber is used instead; for
        // example, a null service number with a channel number of "abc" sends "abc".
        putContent(
            "channelId", if (!DeployBean.appServiceChannelNumber
                    .isNullOrEmpty()
            ) DeployBean.appServiceChannelNumber else DeployBean.appChannelNumber
        )
        // The timestamp is taken when the record is built, as epoch milliseconds in text, not when
        // the client sends it.
        putContent("createTime", System.currentTimeMillis().toString())
        // Two flags give four codes: userLogin 0 gives "1" for a new user and "3" otherwise, and
        // any other userLogin gives "5" for a new user and "7" otherwise.
        putContent(
            "userIdentity", if (AccountBean.userLogin == 0) {
                if (AccountBean.newUser) "1" else "3"
            } else if (AccountBean.newUser) {
                "5"
            } else {
                "7"
            }
        )
        putContent("oaid", DeployBean.oaid)
        putContent("deviceId", DeployBean.deviId)
        putContent("userId", AccountBean.accountId)
    }

    /**
     * 上报用户信息
     */
    fun reportUserInfo(logType: Int) {
        // logType is the only field added on top of the base log, and the record goes only to the
        // user client.
        creatBaseLog().let {
            it.putContent("logType", "$logType")
            SLSUserClient?.addLog(it, 0)
        }

    }

    /**
     * 上报 购买 内容
     */
    fun buyChapter(
        bookId: String,
        bookName: String,
        chapterId: String,
        chapterName: String,
        chapterSort: Int
    ) {
        creatBaseLog().let {
            it.putContent("bookId", bookId)
            it.putContent("bookName", bookName)
            it.putContent("chapterId", chapterId)
            it.putContent("chapterName", chapterName)
            it.putContent("chapterSort", chapterSort.toString())
            // Purchase records pass 1 as the second addLog argument, while the reading and user
            // reports pass 0.
            SlSBookSubscribeClient?.addLog(it, 1)
        }

    }

    /**
     * 上报 阅读内容
     */
    fun reportReading(
        bookId: String,
        isTitlePage: Boolean,
        bookName: String,
        authorName: String,
        preference: Int,
        categoryIdOne: String,
        categoryIdTwo: String,
        isFreeBook: Int,
        chapterId: String,
        chapterName: String,
        chapterSort: Int,
        isFreeChapter: Boolean,
        isBuyChapter: Boolean,
        readTime: Long,
        isOneOpenReader: Boolean
    ) {
        creatBaseLog().let {
            // Reading records always carry logType "1", so callers cannot choose it as they do in
            // reportUserInfo.
            it.putContent("logType", "1")
            it.putContent("isTitlePage", if (isTitlePage) "1" else "0")
            it.putContent("bookId", bookId)
            it.putContent("bookName", bookName)
            it.putContent("authorName", authorName)
            it.putContent("preference", preference.toString())
            it.putContent("categoryIdOne", categoryIdOne)
            it.putContent("categoryIdTwo", categoryIdTwo)
            it.putContent("isFreeBook", "$isFreeBook")
            // On a title page the chapter id, name, sort, the free and bought flags, and readTime
            // are all left out of the record.
            if (!isTitlePage) {
                it.putContent("chapterId", chapterId)
                it.putContent("chapterName", chapterName)
                // A negative chapterSort such as -1 leaves the field out instead of sending "-1".
                if (chapterSort >= 0)
                    it.putContent("chapterSort", chapterSort.toString())
                it.putContent("isFreeChapter", if (isFreeChapter) "1" else "0")
                it.putContent("isBuyChapter", if (isBuyChapter) "1" else "0")
                it.putContent("readTime", readTime.toString())
            }
            // These two join keys are built even on a title page, from whatever chapterId was
            // passed; deviId "d1" with chapterId "c9" gives "d1c9", and an empty chapterId leaves
            // only the device or account id.
            it.putContent("deviceIdChapterId", DeployBean.deviId + chapterId)
            it.putContent("isOneOpenReader", if (isOneOpenReader) "1" else "0")
            it.putContent("userIdChapterId", AccountBean.accountId + chapterId)
            SlSReadingClient?.addLog(it, 0)
        }

    }

    /**
     * All clients share the endpoint and key pair, and only the two names differ. Packets are
     * capped at 1024 * 1024 = 1,048,576 bytes and 1024 logs, the buffer at 64 * 1024 * 1024 =
     * 67,108,864 bytes, the packet timeout is set to 3000, and one thread does the sending.
     */
    private fun createClient(endpoint: String, aid: String): LogProducerClient = LogProducerConfig(
        SLSEndPoint, endpoint, aid, SLSKey, SLSSecret
    ).run {
        setPacketLogBytes(1024 * 1024)
        setPacketLogCount(1024)
        setPacketTimeout(3000)
        setMaxBufferLimit(64 * 1024 * 1024)
        setSendThreadCount(1)
        setPersistent(0)
        // 1 代表立刻写离线DB
        setPersistentForceFlush(1)
        // 10个文件
        setPersistentMaxFileCount(10)
        // 单个日志文件最大1MB
        setPersistentMaxFileSize(1024 * 1024)
        // 最多65536条本地日志
        setPersistentMaxLogCount(65536)
        // 上报结果不做处理
        return@run LogProducerClient(this) { _, _, _, _, _ -> }
    }

}

/*
 * Room entity for the book_info table, with netId unique, holding one book's saved details. It can
 * be built empty, from a brief listing bean, from a server response for a book not yet saved, or
 * by merging a response into an already saved bean. The merge keeps the row id and local reading
 * progress, and takes everything else from the server. The two response constructors also set the
 * bookUpdate and payChapterSortChange flags for callers to check.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tellefen.model.book.BookBriefBean
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * 本地保存的书籍信息
 */
@Entity(tableName = "book_info", indices = [Index("netId", unique = true)])
class BookBean() : BaseObservable(), Serializable {

    constructor(bookBrief: BookBriefBean) : this() {
        type = TYPE_NET_FEE
        title = bookBrief.title
        introduce = bookBrief.introduce
        cover = bookBrief.cover
        // Uses the numeric id when it is positive, so an id of 42 gives netId "42"; an id of 0
        // falls back to the brief's own netId.
        netId = if (bookBrief.id > 0L) bookBrief.id.toString() else bookBrief.netId
        authorName = bookBrief.author
        size = bookBrief.size
        categoryId1 = bookBrief.categoryId1
        category1Name = bookBrief.category1Name
        siteType = bookBrief.siteType
        schedule = bookBrief.schedule
        scoreForWhole = bookBrief.score
    }

    /**
     * Builds a bean for a book that has no saved row, so id stays 0 and updateTime starts at 0.
     */
    constructor(responseBean: BookResponseBean) : this() {
        type = TYPE_NET_FEE
        title = responseBean.bookTitle ?: ""
        introduce = responseBean.bookIntro ?: ""
        cover = responseBean.coverUrl ?: ""
        netId = "${responseBean.bookId ?: 0}"
        authorId = responseBean.userId ?: ""
        authorName = responseBean.authorName ?: ""
        authorHeadUrl = responseBean.authorHeadImageUrl ?: ""
        authorIntro = responseBean.authorPersonalDes ?: ""
        copyrightCompanyName = responseBean.companyName ?: ""
        licensedCompanyName = responseBean.targetCompanyName ?: ""
        updateTime = 0L
        // A missing or unparsable time gives 1, which still exceeds the updateTime of 0, so
        // bookUpdate is set below.
        netUpdateTime = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(responseBean.lastChapterTime ?: "")?.time
                ?: 1L
        } catch (e: Exception) {
            1L
        }
        size = responseBean.wordCount ?: 0L
        categoryId1 = responseBean.categoryId1 ?: 0L
        category1Name = responseBean.categoryName1 ?: ""
        // Only a missing site or a site of 1 maps to 1; any other value, such as 3, maps to 2.
        siteType = if ((responseBean.site ?: 1) == 1) 1 else 2
        // A missing writingProcess or one equal to 0 means WRITING; any other value means
        // COMPLETED.
        schedule = if ((responseBean.writingProcess ?: 0) == 0) WRITING else COMPLETED
        // Only an explicit 0 marks the book OFF_LINE; a missing value counts as online.
        onLineStatus = if ((responseBean.isOnline ?: 1) != 0) ON_LINE else OFF_LINE
        // A null isBookRack compares unequal to 1, so the book is then not on the shelf.
        inBookShelf = responseBean.isBookRack == 1
        payChapterSort = responseBean.payNChapter ?: 0
        // The whole score defaults to 9.0 and must be set first, because each missing sub-score
        // below falls back to it.
        scoreForWhole = responseBean.score?.whole ?: 9.0
        scoreForPlot = responseBean.score?.plot ?: scoreForWhole
        scoreForCharacter = responseBean.score?.characterSetting ?: scoreForWhole
        scoreForPunchline = responseBean.score?.punchline ?: scoreForWhole
        // The server's chapter sort becomes an index one lower: sort 5 gives 4, and a missing
        // value gives -1.
        chapterIndexNetRecord = (responseBean.lastReadChapterSort ?: 0) - 1
        chapterIndexRecord = chapterIndexNetRecord
        if (netUpdateTime > updateTime) {
            bookUpdate = true
        }
        // A newly built book always reports a changed paid chapter.
        payChapterSortChange = true
    }

    /**
     * Keeps id, updateTime and both reading positions from the saved bean and takes the rest from
     * the response. Fields not copied here, such as localPath, language, free and chapterCount,
     * are reset to their defaults.
     */
    constructor(bookBean: BookBean, responseBean: BookResponseBean) : this() {
        // Read before payChapterSort is overwritten, so the old and new values can be compared
        // below.
        val oldPayNChapter = bookBean.payChapterSort
        updateTime = bookBean.updateTime
        chapterIndexRecord = bookBean.chapterIndexRecord
        wordIndexRecord = bookBean.wordIndexRecord
        id = bookBean.id
        type = TYPE_NET_FEE
        title = responseBean.bookTitle ?: ""
        introduce = responseBean.bookIntro ?: ""
        cover = responseBean.coverUrl ?: ""
        netId = "${responseBean.bookId ?: 0}"
        authorId = responseBean.userId ?: ""
        authorName = responseBean.authorName ?: ""
        authorHeadUrl = responseBean.authorHeadImageUrl ?: ""
        authorIntro = responseBean.authorPersonalDes ?: ""
        copyrightCompanyName = responseBean.companyName ?: ""
        licensedCompanyName = responseBean.targetCompanyName ?: ""
        netUpdateTime = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(responseBean.lastChapterTime ?: "")?.time
                ?: 1L
        } catch (e: Exception) {
            1L
        }
        size = responseBean.wordCount ?: 0L
        categoryId1 = responseBean.categoryId1 ?: 0L
        category1Name = responseBean.categoryName1 ?: ""
        siteType = if ((responseBean.site ?: 1) == 1) 1 else 2
        schedule = if ((responseBean.writingProcess ?: 0) == 0) WRITING else COMPLETED
        onLineStatus = if ((responseBean.isOnline ?: 1) != 0) ON_LINE else OFF_LINE
        inBookShelf = responseBean.isBookRack == 1
        payChapterSort = responseBean.payNChapter ?: 0
        scoreForWhole = responseBean.score?.whole ?: 9.0
        scoreForPlot = responseBean.score?.plot ?: scoreForWhole
        scoreForCharacter = responseBean.score?.characterSetting ?: scoreForWhole
        scoreForPunchline = responseBean.score?.punchline ?: scoreForWhole
        chapterIndexNetRecord = (responseBean.lastReadChapterSort ?: 0) - 1
        // Flags an update only when the server time is newer than the saved one: saved 1000 and
        // server 2000 sets it, but equal times do not.
        if (netUpdateTime > updateTime) {
            bookUpdate = true
        }
        if (oldPayNChapter != payChapterSort) {
            payChapterSortChange = true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BookBean

        // An unsaved bean (id 0) is equal only to itself, so two new beans with the same id of 0
        // are never equal.
        if (id <= 0L) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        // Consistent with equals, because beans that are equal always share an id.
        return id.hashCode()
    }

    /**
     * A value of 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
    var type: Int = TYPE_LOCAL // 1：本地书；2：网站广告书；3：网站付费书
    var title: String = "" // 标题
    var introduce: String = "" // 介绍
    var cover: String = "" // 封面
    /**
     * The unique index makes a second row with the same netId conflict on insert.
     */
    var netId: String = "" // 网站ID
    var localPath: String = "" // 本地路径
    var language: Int = LANGUAGE_CHINESE //101: 中文，102：英文
    var free: Int = 0 // 是否免费
    var authorId: String = "" // 作者ID
    var authorName: String = "" // 作者昵称
    var authorHeadUrl: String = "" // 作者头像
    var authorIntro: String = "" // 作者简介
    var copyrightCompanyName: String = "" // 版权方
    var licensedCompanyName: String = "" // 授权方
    var category1Name: String = "" // 一级作品分类名
    var siteType: Int = 2 // 书籍分类：1 或 2
    var schedule: Int = WRITING // 是否连载：21、连载；22、完结
    var onLineStatus: Int = ON_LINE // 是否上线：201、上线；202、未上线
    var inBookShelf = true // 是否在书架
    /**
     * Not stored in the table, so a bean loaded from the database always has 0 here.
     */
    @Ignore
    var miniBook: Int = 0 //0：否，1：是
    /**
     * Not stored, so a bean loaded from the database holds -1 until one of the response
     * constructors sets it.
     */
    @Ignore
    var chapterIndexNetRecord: Int = -1 // 网站章节号记录
    var chapterIndexRecord: Int = 0 // 本地章节号记录
    var wordIndexRecord: Int = 0 // 本地单词索引记录
    var size: Long = 0 // 字数
    var chapterCount: Long = 0 //章节数量
    var categoryId1: Long = 0 // 一级作品分类ID
    var scoreForWhole: Double = 0.0 // 综合评分
    /**
     * Initializers run in order while scoreForWhole is still 0.0, so these three also start at
     * 0.0.
     */
    var scoreForPlot: Double = scoreForWhole // 情节评分
    var scoreForCharacter: Double = scoreForWhole // 人物评分
    var scoreForPunchline: Double = scoreForWhole // 笑点评分
    /**
     * Kept as the baseline that netUpdateTime is compared against to decide bookUpdate.
     */
    var updateTime: Long = 0 // 更新时间
    var netUpdateTime: Long = 0 // 网站更新时间
    var payChapterSort: Int = 0 // 收费章节号
    var bookUpdate: Boolean = false //书籍是否有更新
    var payChapterSortChange: Boolean = false //收费章节号是否有变化

    companion object {
        const val TYPE_LOCAL = 1//本地书
        const val TYPE_NET_AD = 2//网站广告书
        const val TYPE_NET_FEE = 3//网站付费书

        const val LANGUAGE_CHINESE = 101
        const val LANGUAGE_ENGLISH = 102

        const val WRITING = 21//连载中
        const val COMPLETED = 22//完结

        const val FEMALE = 2
        const val MALE = 1

        const val ON_LINE = 201
        const val OFF_LINE = 202

        const val SHOW_TYPE_NORMAL = 301 //一般显示
        const val SHOW_TYPE_BOOKSHELF = 302 //书架显示
        const val SHOW_TYPE_READ_RECORD = 303 //阅读记录显示
        const val SHOW_TYPE_BOOKSHELF_MORE = 304 //书架更多
        const val SHOW_TYPE_BOOKSHELF_ADD = 305 //书架增加
        const val SHOW_TYPE_READ_RECORD_MORE = 306 //阅读记录更多
        const val SHOW_TYPE_PLACEHOLDER = 307 //占位

        const val EDIT_TYPE_BROWSE = 401 //浏览
        const val EDIT_TYPE_EDIT = 402 //编辑
    }
}

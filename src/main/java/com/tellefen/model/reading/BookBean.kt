/*
 * Holds one book's metadata and reading position, both as a Room row and as an observable,
 * serializable bean. The secondary constructor fills a bean from a network response and maps its
 * nullable flags onto the companion's code constants. Equality and hashing rest on id alone, so a
 * bean without an id equals only itself.
 */
package com.tellefen.model.reading

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The unique index on netId makes a second row with an already stored netId conflict, even when
 * its id differs.
 */
@Entity(
    tableName = "book_info",
    indices = [Index(value = ["netId"], unique = true)],
)
class BookBean() : BaseObservable(), Serializable {
    @PrimaryKey
    var id: String = ""

    /**
     * 类型， 1、缓存本地 2、网络：广 3、网络：进
     */
    var type: Int = TYPE_LOCAL

    var title: String = ""

    /**
     * 简介
     */
    var introduce: String = ""

    var cover: String = ""

    var netId: String = ""

    /**
     * cached path
     */
    var localPath: String = ""

    /**
     * language. 101-中文
     * @see LANGUAGE_CHINESE
     */
    var language: Int = LANGUAGE_CHINESE

    var author: String = ""


    var category1Name: String = ""

    var category2Name: String = ""

    var channelId: String = ""

    var channelName: String = ""

    /**
     * 用于标示是男频还是女频
     */
    var siteType: Int = FEMALE

    /**
     * 写作进度
     */
    var schedule: Int = WRITING

    /**
     * 是否在线
     */
    var onLineStatus: Int = ON_LINE

    /**
     * 书籍更新时间
     */
    var updateTime: Long = 0

    /**
     * 书籍章节数
     */
    var chapterCount: Int = 0

    /**
     * 书籍大小
     */
    var size: Long = 0

    /**
     * 一级分类 ID
     */
    var categoryId1: Int = 0

    /**
     * 二级分类 ID
     */
    var categoryId2: Int = 0

    /**
     * 阅读记录 - 章节索引
     */
    var chapterIndexRecord: Int = 0

    /**
     * 阅读记录 - 段落索引
     */
    var wordIndexRecord: Int = 0

    /**
     * Compares by id only: two distinct instances with an empty id are never equal, not even to
     * each other, though they hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (BookBean::class.java != other?.javaClass) {
            return false
        }
        other as BookBean
        if (id.isEmpty()) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Builds an ad-network bean whose id stays empty, so until id is set it equals only itself; a
     * null bookId yields the netId "0".
     */
    constructor(responseBean: BookResponseBean) : this() {
        type = TYPE_NET_AD
        title = responseBean.bookTitle.orEmpty()
        introduce = responseBean.bookIntro.orEmpty()
        cover = responseBean.coverUrl.orEmpty()
        netId = (responseBean.bookId ?: 0).toString()

        author = responseBean.authorName.orEmpty()
        updateTime = 0
        chapterCount = responseBean.chapterCount ?: 0
        size = responseBean.wordCount ?: 0
        categoryId1 = responseBean.categoryId1 ?: 0
        category1Name = responseBean.bookCategory1Name.orEmpty()
        categoryId2 = responseBean.categoryId2 ?: 0
        category2Name = responseBean.bookCategory2Name.orEmpty()

        channelId = responseBean.bookChannel?.channelId ?: ""
        channelName = responseBean.bookChannel?.channelName ?: ""

        // A missing site counts as 1, so null or 1 gives MALE and any other value, for example 2,
        // gives FEMALE.
        siteType = if ((responseBean.site ?: 1) == 1)
            MALE
        else
            FEMALE

        // Null or 0 means still WRITING; any other value, such as 1, maps to COMPLETED.
        schedule = if ((responseBean.writingProcess ?: 0) == 0)
            WRITING
        else
            COMPLETED

        // The elvis binds before the comparison, so null becomes 1 and reads ON_LINE, and only an
        // explicit 0 gives OFF_LINE.
        onLineStatus = if (responseBean.isOnline ?: 1 != 0)
            ON_LINE
        else
            OFF_LINE
    }

    /**
     * Each code family has its own numeric range (1–3, 11–12, 21–22, 101–102, 201–202, 301–307,
     * 401–402), so codes from different families never coincide.
     */
    companion object {

        /**
         * 本地路径
         * 次级网络(广)
         * 主级网络(进)
         */
        const val TYPE_LOCAL = 1
        const val TYPE_NET_AD = 2
        const val TYPE_NET_FEE = 3

        const val LANGUAGE_CHINESE = 101
        const val LANGUAGE_ENGLISH = 102

        const val MALE = 11
        const val FEMALE = 12

        const val WRITING = 21
        const val COMPLETED = 22
        /**
         * 是否在线
         */
        const val ON_LINE = 201
        const val OFF_LINE = 202

        const val SHOW_TYPE_NORMAL = 301

        /**
         * 书架
         */
        const val SHOW_TYPE_BOOKSHELF = 302
        const val SHOW_TYPE_READ_RECORD = 303
        const val SHOW_TYPE_BOOKSHELF_MORE = 304
        const val SHOW_TYPE_BOOKSHELF_ADD = 305
        const val SHOW_TYPE_READ_RECORD_MORE = 306
        const val SHOW_TYPE_PLACEHOLDER = 307

        /**
         * 编辑类型
         */
        const val EDIT_TYPE_BROWSE = 401
        const val EDIT_TYPE_EDIT = 402
    }

}

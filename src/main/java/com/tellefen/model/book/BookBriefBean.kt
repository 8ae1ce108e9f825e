/*
 * Holds one book's summary and builds it from one of five sources: a BookBriefResponseBean, a
 * BookStoreBookListBean, a ReadRecordResponseBean, a local BookBean, or a Parcel. The response
 * constructors turn nullable fields into non-null defaults, map integer flags to booleans and
 * parse a read-time string into epoch milliseconds. Most properties are data-binding observables.
 * Their setters call notifyPropertyChanged with the matching BR id, so writes made after
 * construction reach bound views. writeToParcel and the Parcel constructor must keep the same
 * field order, and equality is keyed on id and netId.
 */
package com.tellefen.model.book

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import com.tellefen.model.BR
import com.tellefen.model.UpdateAttribute
import com.tellefen.model.UpdateItemBean
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.read.BookBean
import java.text.SimpleDateFormat

/**
 * @description : 书籍简介
 */
class BookBriefBean() : UpdateItemBean(), Parcelable {

    /**
     * Set only by the BookBean constructor in this class. At the default 0, getBookId falls back
     * to netId.
     */
    var id: Long = 0

    /**
     * Starts at 1. The three response constructors set 3, and the BookBean constructor copies the
     * bean's value.
     */
    var type = 1
    /** 作品ID */
    var netId = ""
    /** 阅读记录ID-与SQL数据库分开 */
    var relatedId = ""
    /** 书籍本地地址 */
    @get:Bindable @UpdateAttribute
    var localPath = ""
        set(value) {
            // The field is stored before notifying, so observers that read localPath in the
            // callback see the new value. Every bindable setter below follows this order.
            field = value
            notifyPropertyChanged(BR.localPath)
        }
    /** 作品名 */
    @get:Bindable @UpdateAttribute
    var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }
    /** 作者名 */
    @get:Bindable @UpdateAttribute
    var author = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.author)
        }
    var authorId = ""
    /** 作品简介 */
    @get:Bindable @UpdateAttribute
    var introduce = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.introduce)
        }
    /** 封面地址 */
    @get:Bindable @UpdateAttribute
    var cover = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.cover)
        }
    /** 作品进度-连载/完结 */
    @get:Bindable @UpdateAttribute
    var schedule = 21
        set(value) {
            field = value
            notifyPropertyChanged(BR.schedule)
        }
    /** 编辑状态 */
    @get:Bindable @UpdateAttribute
    var editType = 401
        set(value) {
            field = value
            notifyPropertyChanged(BR.editType)
        }
    /** 展示状态 */
    @get:Bindable @UpdateAttribute
    var showType = 301
        set(value) {
            field = value
            notifyPropertyChanged(BR.showType)
        }
    /** 是否已添加到书库 */
    @get:Bindable @UpdateAttribute
    var inBookShelf = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inBookShelf)
        }
    /** 评分 */
    @get:Bindable @UpdateAttribute
    var score = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.score)
        }
    /** 字数 */
    @get:Bindable @UpdateAttribute
    var size: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.size)
        }
    /** 是否为唯一可读性 */
    @get:Bindable @UpdateAttribute
    var sole = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.sole)
        }
    /** 是否选中 */
    @get:Bindable @UpdateAttribute
    var selected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
    /** 是否有更新 */
    @get:Bindable @UpdateAttribute
    var update = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.update)
        }
    /** 阅读章节排序 */
    @get:Bindable @UpdateAttribute
    var chapterOrder = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.chapterOrder)
        }
    /** 最后阅读章节 ID */
    @UpdateAttribute
    var chapterId = ""
    /** 书籍是否免费读 */
    @get:Bindable @UpdateAttribute
    var free = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.free)
        }
    /** 最后阅读/收藏时间 */
    @get:Bindable @UpdateAttribute
    var lastReadTime: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastReadTime)
        }
    /** 一级分类名 */
    var category1Name = ""
    /** 二级级分类名 */
    var category2Name = ""
    /** 频道ID */
    var channelId = ""
    /** 频道名 */
    var channelName = ""
    /** 数据集站点类型 */
    var siteType = 2
    /** 作品上下架状态 */
    var onLineStatus = 201
    /** 排序位置 */
    var sort = 0
    /** 一级分类A等ID */
    var categoryId1: Long = 0
    /** 二级分类B等ID */
    var categoryId2 = 0
    var recommendId: Long = 0
    var recommendName = ""

    /**
     * Two beans are equal only when both id and netId match and both are exactly BookBriefBean,
     * not a subclass.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BookBriefBean
        if (id != other.id) return false
        if (netId != other.netId) return false
        return true
    }

    /**
     * A positive local id wins: id 42 gives "42", while id 0 returns netId, which may be empty.
     */
    fun getBookId(): String {
        return if (id > 0) id.toString() else netId
    }

    /**
     * Uses netId alone. Objects equal under equals share netId, so they still hash alike.
     */
    override fun hashCode(): Int {
        return netId.hashCode()
    }

    /**
     * Booleans are written as ints 1/0 and read back by comparing with 1. id, type, localPath,
     * showType and sort are not written, so a copy rebuilt from the Parcel holds their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(netId)
            writeString(relatedId)
            writeString(title)
            writeString(author)
            writeString(authorId)
            writeString(introduce)
            writeString(cover)
            writeInt(schedule)
            // Every write here has a matching read in the same position in the Parcel constructor.
            // Adding, removing or reordering a field on one side only shifts every value after it.
            writeInt(if (inBookShelf) 1 else 0)
            writeDouble(score)
            writeLong(size)
            writeInt(if (selected) 1 else 0)
            writeInt(editType)
            writeInt(if (update) 1 else 0)
            writeInt(if (sole) 1 else 0)
            writeInt(if (free) 1 else 0)
            writeInt(chapterOrder)
            writeLong(lastReadTime)
            writeString(chapterId)
            writeLong(categoryId1)
            writeString(category1Name)
            writeInt(categoryId2)
            writeString(category2Name)
            writeString(channelId)
            writeString(channelName)
            writeInt(siteType)
            writeInt(onLineStatus)
            writeLong(recommendId)
            writeString(recommendName)
        }
    }

    /**
     * Maps a BookBriefResponseBean. Each null string becomes "" and each null number becomes 0,
     * except lastReadTime, which uses -1 for a missing or unparseable time.
     */
    @SuppressLint("SimpleDateFormat")
    constructor(netInfo: BookBriefResponseBean) : this() {
        type = 3
        netId = netInfo.bookId ?: ""
        title = netInfo.bookTitle ?: ""
        author = netInfo.authorName ?: ""
        authorId = netInfo.userId ?: ""
        cover = netInfo.coverUrl ?: ""
        introduce = netInfo.bookIntro ?: ""
        // Only writingProcess 1 yields 22. Any other value, including null, yields 21.
        schedule = if (netInfo.writingProcess == 1) {
            22
        } else {
            21
        }
        // isCollect takes priority over isBookshelf. isCollect 0 with isBookshelf 1 gives false;
        // isCollect null with isBookshelf 1 gives true; both null gives false.
        inBookShelf = if (netInfo.isCollect != null) {
            netInfo.isCollect == 1
        } else if (netInfo.isBookshelf == null) {
            false
        } else {
            netInfo.isBookshelf == 1
        }
        // Takes the whole field of bookScore, or 0.0 when either the score or that field is null.
        score = netInfo.bookScore?.whole ?: 0.0
        size = netInfo.wordCount ?: 0L
        update = netInfo.isUpdate == 1
        sole = netInfo.isSole == 1
        free = netInfo.isFree == 1
        // A null readChapter gives 0, not the property's default of 1.
        chapterOrder = netInfo.readChapter ?: 0
        // -1 marks a missing or unreadable time, so callers can tell it apart from a real
        // timestamp.
        lastReadTime = if (netInfo.readTime == null) {
            -1L
        } else {
            try {
                // Builds a new formatter on each call in the device's default time zone. Text that
                // fails to parse throws and lands in the catch, which gives -1.
                val ft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(netInfo.readTime ?: "")
                ft?.time ?: -1L
            } catch (e: Exception) {
                -1L
            }
        }
        chapterId = netInfo.contentId ?: ""
        categoryId1 = netInfo.category?.categoryId ?: 0L
        category1Name = netInfo.category?.name ?: ""
        // site 1 keeps 1, and any other value or null gives 2.
        siteType = if (netInfo.site == 1) 1 else 2
    }

    /**
     * Maps a book-store list entry. It sets fewer fields than the brief response: update,
     * chapterOrder, lastReadTime, chapterId and siteType keep their defaults.
     */
    @SuppressLint("SimpleDateFormat")
    constructor(netInfo: BookStoreBookListBean) : this() {
        type = 3
        netId = netInfo.bookId ?: ""
        title = netInfo.bookTitle ?: ""
        author = netInfo.authorName ?: ""
        authorId = netInfo.userId ?: ""
        cover = netInfo.coverUrl ?: ""
        introduce = netInfo.bookIntro ?: ""
        schedule = if (netInfo.writingProcess == 1) {
            22
        } else {
            21
        }
        inBookShelf = if (netInfo.isCollect != null) {
            netInfo.isCollect == 1
        } else if (netInfo.isBookshelf == null) {
            false
        } else {
            netInfo.isBookshelf == 1
        }
        score = netInfo.bookScore?.whole ?: 0.0
        // wordCount and categoryId1 are converted directly, with no null fallback.
        size = netInfo.wordCount.toLong()
        sole = netInfo.isSole == 1
        free = netInfo.isFree == 1
        categoryId1 = netInfo.categoryId1.toLong()
        category1Name = netInfo.category?.name ?: ""
    }

    /**
     * Maps a read-record response. The book data comes from the nested appBook, while the record's
     * own id, cOrder, readTime and contentId fill the reading fields.
     */
    @SuppressLint("SimpleDateFormat")
    constructor(netInfo: ReadRecordResponseBean) : this() {
        // Without appBook nothing is assigned, and the result is a default bean with empty netId.
        if (netInfo.appBook != null) {
            type = 3
            netId = netInfo.appBook?.bookId ?: ""
            // Takes the record's id, not the book's, which keeps relatedId apart from netId.
            relatedId = netInfo.id?.toString() ?: ""
            title = netInfo.appBook?.bookTitle ?: ""
            author = netInfo.appBook?.authorName ?: ""
            authorId = netInfo.appBook?.userId ?: ""
            cover = netInfo.appBook?.coverUrl ?: ""
            introduce = netInfo.appBook?.bookIntro ?: ""
            schedule = if (netInfo.appBook?.writingProcess == 1) {
                22
            } else {
                21
            }
            // Reads only isCollect. Unlike the other response constructors, there is no
            // isBookshelf fallback.
            inBookShelf = netInfo.appBook?.isCollect == 1
            score = netInfo.appBook?.bookScore?.whole ?: 0.0
            size = netInfo.appBook?.wordCount ?: 0L
            chapterOrder = netInfo.cOrder ?: 0
            lastReadTime = if (netInfo.readTime == null) {
                -1L
            } else {
                try {
                    val ft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(netInfo.readTime ?: "")
                    ft?.time ?: -1L
                } catch (e: Exception) {
                    -1L
                }
            }
            chapterId = netInfo.contentId ?: ""
            categoryId1 = netInfo.appBook?.category?.categoryId ?: 0L
            category1Name = netInfo.appBook?.category?.name ?: ""
            siteType = if (netInfo.appBook?.site == 1) {
                1
            } else {
                2
            }
        }
    }

    /**
     * Copies a local BookBean field by field, with authorName going into author. Flags such as
     * inBookShelf, free and update, and the reading progress, keep their defaults.
     */
    constructor(bookBean: BookBean) : this() {
        id = bookBean.id
        type = bookBean.type
        title = bookBean.title
        introduce = bookBean.introduce
        cover = bookBean.cover
        netId = bookBean.netId
        localPath = bookBean.localPath
        author = bookBean.authorName
        size = bookBean.size
        categoryId1 = bookBean.categoryId1
        category1Name = bookBean.category1Name
        siteType = bookBean.siteType
        schedule = bookBean.schedule
        onLineStatus = bookBean.onLineStatus
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A null string becomes "", and
     * an int equal to 1 becomes true.
     */
    constructor(parcel: Parcel) : this() {
        netId = parcel.readString() ?: ""
        relatedId = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        author = parcel.readString() ?: ""
        authorId = parcel.readString() ?: ""
        introduce = parcel.readString() ?: ""
        cover = parcel.readString() ?: ""
        schedule = parcel.readInt()
        inBookShelf = parcel.readInt() == 1
        score = parcel.readDouble()
        size = parcel.readLong()
        selected = parcel.readInt() == 1
        editType = parcel.readInt()
        update = parcel.readInt() == 1
        sole = parcel.readInt() == 1
        free = parcel.readInt() == 1
        chapterOrder = parcel.readInt()
        lastReadTime = parcel.readLong()
        chapterId = parcel.readString() ?: ""
        categoryId1 = parcel.readLong()
        category1Name = parcel.readString() ?: ""
        categoryId2 = parcel.readInt()
        category2Name = parcel.readString() ?: ""
        channelId = parcel.readString() ?: ""
        channelName = parcel.readString() ?: ""
        siteType = parcel.readInt()
        onLineStatus = parcel.readInt()
        recommendId = parcel.readLong()
        recommendName = parcel.readString() ?: ""
    }

    /**
     * Returns 0 because writeToParcel writes only primitives and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it and rebuild instances through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BookBriefBean> {
        override fun createFromParcel(parcel: Parcel): BookBriefBean {
            return BookBriefBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The framework fills the
         * slots when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<BookBriefBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Stores one chapter as a Room row in chapter_info; it is built from a server listing entry, a
 * brief projection or an exclusive chapter, and is later given text through a setContentInfo
 * overload or setTempContent. Each of those calls splitContent, which rebuilds the paragraph and
 * sentence ranges over the text returned by getChapterContent, so a locked chapter is split on its
 * 30-character preview only. Fields marked @Ignore are not stored by Room. Equality and hashing
 * use only the generated id.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.tellefen.model.reader.ChapterContentBean
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * netId is a unique index, so no two stored chapters may share one; bookNetId has a non-unique
 * index.
 */
@Entity(
    tableName = "chapter_info",
    indices = [Index(value = ["netId"], unique = true), Index(value = ["bookNetId"])]
)
class ChapterBean() : BaseObservable(), Serializable {


    /**
     * Of the status codes, only STATUS_LOCKED changes what getChapterContent returns; the change
     * codes travel in changeType.
     */
    companion object {
        //Chapter is free
        const val STATUS_FREE = 101

        //The chapter is paid and not bought
        const val STATUS_LOCKED = 102

        //The chapter is paid and has been bought
        const val STATUS_UNLOCKED = 103

        //VIP章节
        const val STATUS_VIP = 104

        //No content change
        const val NO_CHANGE = 1

        const val FOLLOW_CHANGE = 2

        const val SELF_CHANGE = 3
    }


    /**
     * Stays 0 until Room assigns a value on insert; equals treats any id of 0 or below as equal
     * only to the same instance.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var netId = ""

    var bookId: Long = 0

    var bookNetId = ""

    var beforeSize: Long = 0

    var size: Long = 0

    /**
     * Epoch milliseconds parsed from the server string, or -1 when it is missing or does not match
     * the pattern.
     */
    var editTime: Long = 0

    var sort: Int = 1

    var title = ""

    var contentLoadComplete = false

    var price = 0

    var status: Int = STATUS_FREE

    var content = ""

    /**
     * Ranges run from start up to but not including end, over the getChapterContent text; each
     * ends just past its newline except possibly the last. splitContent clears and refills this
     * same list object, so any bean holding the same list sees the change.
     */
    var paragraphs = mutableListOf<ParagraphBean>()

    /**
     * Holds absolute offsets into the same text as paragraphs, plus each sentence's substring.
     */
    var sentence = mutableListOf<SentenceBean>()

    @Ignore
    var startAtBook = false

    @Ignore
    var endAtBook = false

    /**
     * Not stored; it is set to SELF_CHANGE by the response constructor and copied by upDateInfo.
     */
    @Ignore
    var changeType = NO_CHANGE

    @Ignore
    var showParagraph = mutableListOf<ParagraphBean>()

    @Ignore
    var showSentence = mutableListOf<SentenceBean>()

    @Ignore
    var showContent = ""

    /**
     * Filled in this file only by the exclusive-chapter constructor.
     */
    @Ignore
    var rows = listOf<RowBean>()


    /**
     * Builds an unsaved chapter (id 0) from a listing entry with no text yet; null numbers become
     * 0, and null strings become empty.
     */
    constructor(responseBean: ChapterResponseBean, bookInfo: BookBean) : this() {
        this.netId = responseBean.contentId ?: ""
        this.bookId = bookInfo.id
        this.bookNetId = bookInfo.netId
        this.beforeSize = 0
        this.size = (responseBean.wordsCount ?: 0).toLong()
        // An empty or malformed editTime makes parse throw, and the catch leaves -1; the format
        // uses the device's default time zone and locale.
        var timeStamp: Long = -1
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            timeStamp = sdf.parse(responseBean.editTime ?: "")?.time ?: -1
        } catch (e: Exception) {

        }
        this.editTime = timeStamp
        this.sort = responseBean.sort ?: 0
        this.title = responseBean.title ?: ""
        // Only isFree == 0 means paid, so a null isFree counts as free. For example, isFree 0,
        // isVip 0 and isBuy 1 gives STATUS_UNLOCKED, and isBuy null gives STATUS_LOCKED.
        this.status =
            if (responseBean.isFree == 0) {
                if (responseBean.isVip == 1) {
                    //VIP
                    STATUS_VIP
                } else {
                    if (responseBean.isBuy == 1) {
                        //已付费
                        STATUS_UNLOCKED
                    } else {
                        //未付费
                        STATUS_LOCKED
                    }
                }
            } else {
                STATUS_FREE
            }
        this.contentLoadComplete = false
        this.price = 0
        this.content = ""
        this.paragraphs = mutableListOf()
        this.sentence = mutableListOf()
        this.changeType = SELF_CHANGE
    }

    /**
     * The id is copied so that equality with the stored row holds; content and the split lists
     * stay empty even when contentLoadComplete is copied as true.
     */
    constructor(briefBean: ChapterBriefBean) : this() {
        this.id = briefBean.id
        this.netId = briefBean.netId
        this.bookId = briefBean.bookId
        this.bookNetId = briefBean.bookNetId
        this.beforeSize = briefBean.beforeSize
        this.size = briefBean.size
        this.editTime = briefBean.editTime
        this.sort = briefBean.sort
        this.title = briefBean.title
        this.status = briefBean.status
        this.contentLoadComplete = briefBean.contentLoadComplete
    }


    /**
     * The id and bookId stay 0 and the status stays free, so the whole text is readable. The lists
     * are shared by reference with the exclusive bean, and size counts characters.
     */
    constructor(exclusiveChapter: ExclusiveChapterBean) : this() {
        this.netId = exclusiveChapter.id
        this.bookNetId = exclusiveChapter.bookId
        this.size = exclusiveChapter.content.length.toLong()
        this.sort = 1
        this.title = exclusiveChapter.title
        this.contentLoadComplete = true
        this.content = exclusiveChapter.content
        this.paragraphs = exclusiveChapter.paragraphs
        this.sentence = exclusiveChapter.sentence
        this.rows = exclusiveChapter.rows
    }

    /**
     * Locked chapters only expose the first 30 characters
     */
    fun getChapterContent(): String {
        // A locked chapter of 50 characters returns characters 0 to 29; one of 30 or fewer
        // characters returns everything.
        if (this.content.isNotEmpty() && this.content.length > 30 && this.status == STATUS_LOCKED) {
            return this.content.substring(0, 30)
        }
        return this.content
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance is never equal to a ChapterBean.
        if (other?.javaClass != this.javaClass) {
            return false
        }
        if (this.id <= 0) return false
        return this.id == (other as ChapterBean).id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    /**
     * Null becomes empty text and price is reset to 0; splitting empty text leaves both lists
     * empty.
     */
    fun setContentInfo(s: String?) {
        this.contentLoadComplete = true
        this.content = s ?: ""
        this.price = 0
        this.splitContent()
    }

    /**
     * Copies the chapter info from [newChapterInfo]
     * @param reloadData also copy the loaded content
     */
    fun upDateInfo(newChapterInfo: ChapterBean, reloadData: Boolean = false) {
        this.netId = newChapterInfo.netId
        this.bookId = newChapterInfo.bookId
        this.bookNetId = newChapterInfo.bookNetId
        this.beforeSize = newChapterInfo.beforeSize
        this.size = newChapterInfo.size
        this.editTime = newChapterInfo.editTime
        this.sort = newChapterInfo.sort
        this.title = newChapterInfo.title
        this.status = newChapterInfo.status
        this.changeType = newChapterInfo.changeType
        if (reloadData) {
            this.contentLoadComplete = newChapterInfo.contentLoadComplete
            this.price = newChapterInfo.price
            this.content = newChapterInfo.content
            this.paragraphs = newChapterInfo.paragraphs
            this.sentence = newChapterInfo.sentence
        }
    }

    /**
     * Leaves status and sort unchanged; a null price becomes 0.
     */
    fun setContentInfo(responseBean: ChapterDetailResponseBean) {
        this.contentLoadComplete = true
        this.content = responseBean.content ?: ""
        this.price = responseBean.price ?: 0
        this.splitContent()
    }


    /**
     * Status is assigned before splitContent runs, so a response that is now locked is split on
     * its 30-character preview.
     */
    fun setContentInfo(responseBean: ChapterContentBean) {
        this.contentLoadComplete = true
        this.content = responseBean.content ?: ""
        this.price = responseBean.price
        this.status = if (responseBean.isFree == 0) {
            if (responseBean.isVip == 1) {
                //VIP
                STATUS_VIP
            } else {
                if (responseBean.isBuy == 1) {
                    //已付费
                    STATUS_UNLOCKED
                } else {
                    //未付费
                    STATUS_LOCKED
                }
            }
        } else {
            STATUS_FREE
        }
        this.sort = responseBean.sort
        this.splitContent()
    }

    /**
     * Does not set contentLoadComplete. Blank text skips splitting, which leaves the previous
     * paragraphs and sentences in place.
     */
    fun setTempContent(content: String) {
        this.content = content
        if (content.isNotBlank()) {
            this.splitContent()
        }
    }

    /**
     * Splitting paragraphs and sentences
     */
    private fun splitContent() {
        // Clearing first keeps repeated calls from appending duplicate ranges.
        this.paragraphs.clear()
        this.sentence.clear()
        val chapterContent = this.getChapterContent()
        if (chapterContent.isNotEmpty()) {
            // For "ab\ncd", the newline ends at 3, giving the paragraph [0,3), and the remainder
            // gives [3,5). Text that ends in a newline gets no empty trailing paragraph.
            val matcher = Pattern.compile("\n").matcher(chapterContent)
            var lastStart = 0
            while (matcher.find()) {
                val end = matcher.end()
                val paragraphBean = ParagraphBean()
                paragraphBean.start = lastStart
                paragraphBean.end = end
                paragraphs.add(paragraphBean)
                lastStart = end
            }
            if (lastStart < chapterContent.length) {
                val paragraphBean = ParagraphBean()
                paragraphBean.start = lastStart
                paragraphBean.end = chapterContent.length
                paragraphs.add(paragraphBean)
            }
            for (pg in paragraphs) {
                // Matching runs on the paragraph substring, so its offsets are local and pg.start
                // is added to make them absolute.
                val sentencePattern = Pattern.compile("[。！？；….!?]")
                val sentenceMatcher = sentencePattern.matcher(
                    chapterContent.substring(
                        pg.start,
                        pg.end
                    )
                )
                val sentences = mutableListOf<SentenceBean>()
                var sentenceStart = 0
                while (sentenceMatcher.find()) {
                    val sentenceEnd = sentenceMatcher.end()
                    // A mark closes a sentence only when more than 2 characters have gathered;
                    // otherwise sentenceStart stays put and the next mark extends the candidate.
                    if(sentenceEnd-sentenceStart>2){
                        val sentenceBean = SentenceBean()
                        sentenceBean.start = sentenceStart + pg.start
                        sentenceBean.end = sentenceEnd + pg.start
                        sentenceBean.content = chapterContent.substring(sentenceBean.start, sentenceBean.end)
                        sentences.add(sentenceBean)
                        sentenceStart = sentenceEnd
                    }
                }
                // Text left after the last accepted mark is joined to the last sentence, or
                // becomes the only one. For "A.B.C.", the first mark ends at 2, which is not more
                // than 2, so it is skipped; the next gives [0,4), the next is skipped again, and
                // the tail widens the sentence to [0,6). Every paragraph therefore yields at least
                // one sentence, ending at pg.end.
                if (sentenceStart + pg.start < pg.end) {
                    if(sentences.isEmpty()){
                        val sentenceBean = SentenceBean()
                        sentenceBean.start = sentenceStart + pg.start
                        sentenceBean.end = pg.end
                        sentenceBean.content = chapterContent.substring(sentenceBean.start, sentenceBean.end)
                        sentences.add(sentenceBean)
                    }else{
                        val sentenceBean=sentences.last()
                        sentenceBean.end = pg.end
                        sentenceBean.content = chapterContent.substring(sentenceBean.start, sentenceBean.end)
                    }
                }
                sentence.addAll(sentences)
            }
        }
    }

}

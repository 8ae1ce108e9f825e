/*
 * Holds a serializable copy of a chapter's text and split ranges, keyed by the chapter's netId and
 * convertible to and from ChapterBean. Building it from a chapter copies getChapterContent, so a
 * locked chapter yields only its 30-character preview. The paragraph and sentence lists are shared
 * with that chapter by reference.
 */
package com.tellefen.model.read

import java.io.Serializable

class ExclusiveChapterBean() : Serializable {

    var id = ""

    var nextId = ""

    var bookId = ""

    var sort =1

    var title = ""

    var content = ""

    var paragraphs = mutableListOf<ParagraphBean>()

    var sentence = mutableListOf<SentenceBean>()

    var rows = listOf<RowBean>()

    var index = -1

    /**
     * Only judge by chapter id
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) {
            return false
        }
        return this.id == (other as ExclusiveChapterBean).id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    constructor(chapter: ChapterBean) : this() {
        this.id = chapter.netId
        this.bookId = chapter.bookNetId
        this.sort = 1
        this.title = chapter.title
        this.content = chapter.getChapterContent()
        this.paragraphs = chapter.paragraphs
        this.sentence = chapter.sentence
        this.rows = chapter.rows
    }

}

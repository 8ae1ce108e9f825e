/*
 * Tracks which source the reader is loading (nothing, a book id, a network book or one network
 * chapter) and which index range of it is loaded. Each source setter and reset overwrite every
 * field, so nothing from an earlier source carries over. resetRange keeps the source but clears
 * the range and sets dirty, and setRange stores a new range and clears dirty.
 */
package com.selnerex.read.reader

class LoadRecord {
    var bookId: Long? = null
    var bookNetId: String? = null
    var chapterNetId: String? = null
    
    var empty: Boolean = false
    var local: Boolean = false
    var remote: Boolean = false
    var dirty:Boolean = false
    
    var startIndex: Int = 0
    var endIndex: Int = 0
    var hasMore: Boolean = false
    
    /**
     * Keeps the ids and flags and only marks the range stale; dirty stays true until the next
     * setRange or source setter.
     */
    fun resetRange() {
        dirty = true
        startIndex = 0
        endIndex = 0
        hasMore = false
    }
    
    fun setRange(start: Int, end: Int, more: Boolean) {
        dirty = false
        startIndex = start
        endIndex = end
        hasMore = more
    }
    
    /**
     * The default state has empty false, but reset sets empty to true.
     */
    fun reset(){
        empty = true
        bookId = null
        bookNetId = null
        chapterNetId = null
        local = false
        remote = false
        dirty = false
        startIndex = 0
        endIndex = 0
        hasMore = false
    }
    
    fun setLocalBook(bookId: Long, local: Boolean) {
        this.empty = false
        this.bookId = bookId
        this.bookNetId = null
        this.chapterNetId = null
        this.local = local
        // remote always mirrors local here, so local=false gives remote=true.
        this.remote = !local
        this.dirty = false
        this.startIndex = 0
        this.endIndex = 0
        this.hasMore = false
    }

    fun setNetChapter(bookNetId: String, chapterNetId: String) {
        this.empty = false
        this.bookId = null
        this.bookNetId = bookNetId
        this.chapterNetId = chapterNetId
        this.local = false
        // A net chapter leaves both local and remote false, so neither flag marks this source.
        this.remote = false
        this.dirty = false
        this.startIndex = 0
        this.endIndex = 0
        this.hasMore = false
    }
    
    fun setNetBook(bookNetId: String, local: Boolean) {
        this.empty = false
        this.bookId = null
        this.bookNetId = bookNetId
        this.chapterNetId = null
        this.local = local
        this.remote = !local
        this.dirty = false
        this.startIndex = 0
        this.endIndex = 0
        this.hasMore = false
    }
}

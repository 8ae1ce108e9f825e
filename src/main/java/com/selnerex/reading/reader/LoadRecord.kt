/*
 * Holds the identity and reading position of the book or chapter being loaded. setLocalBook,
 * setNetChapter and setNetBook each overwrite every field, so no value from an earlier identity
 * carries over. clear wipes everything and is the only place that sets cleared to true.
 * resetPosition keeps the identity but rewinds to the start and marks a load as pending, and
 * setPosition then records the loaded position and ends that pending state.
 */
package com.selnerex.reading.reader

/**
 * 章节读取记录
 */
class LoadRecord {
    /**
     * 已清除记录
     */
    var cleared=false

    /**
     * 本地书籍ID
     */
    var bookId:String?=null

    /**
     * 网络书籍id
     */
    var bookNetId:String?=null

    /**
     * 章节网络ID
     */
    var chapterNetId:String?=null

    /**
     * 是否为本地书籍
     */
    var isLocal=false

    /**
     * 是否为网络书籍
     */
    var isRemote=false

    /**
     * 等待加载
     */
    var loadPending=false

    /**
     * 在文件中的进度
     */
    var progress=0

    /**
     * 章节偏移量
     */
    var offset = 0

    /**
     * 已经加载完成
     */
    var loaded = false

    /**
     * 设置位置
     * @param progress 进度
     * @param offset 偏移量
     * @param loaded 加载完成
     */
    fun setPosition(progress:Int,offset:Int,loaded:Boolean){
        // A stored position means the pending load has finished.
        loadPending = false
        this.progress = progress
        this.offset = offset
        this.loaded  = loaded
    }

    /**
     * 重置位置
     */
    fun resetPosition() {
        // The identity stays, so a caller can reload the same content from the beginning.
        loadPending = true
        progress = 0
        offset = 0
        loaded = false
    }


    /**
     * 重置所有数据
     */
    fun clear(){
        // Stays true until one of the set methods runs.
        cleared = true
        bookId = null
        bookNetId = null
        chapterNetId = null
        isLocal = false
        isRemote = false
        loadPending = false
        progress = 0
        offset = 0
        loaded = false
    }

    /**
     * 设置章节信息
     * @param bookId 本地书籍ID
     * @param isLocal 是否为本地书籍
     */
    fun setLocalBook(bookId:String,isLocal:Boolean){
        cleared = false
        this.bookId = bookId
        bookNetId = null
        chapterNetId = null
        this.isLocal = isLocal
        // The two flags are always opposite here, e.g. setLocalBook(id, false) gives isLocal false
        // and isRemote true.
        isRemote = !isLocal
        loadPending = false
        progress = 0
        offset = 0
        loaded = false
    }

    /**
     * 设置章节信息
     * @param bookNetId 网络书籍ID
     * @param chapterNetId 章节网络ID
     */
    fun setNetChapter(bookNetId:String,chapterNetId:String){
        cleared = false
        this.bookId = null
        this.bookNetId = bookNetId
        this.chapterNetId = chapterNetId
        // Both flags are false only in this mode, and it is the only mode that sets chapterNetId.
        isLocal = false
        isRemote = false
        loadPending = false
        progress = 0
        offset = 0
        loaded = false
    }

    /**
     * 设置章节信息
     * @param bookNetId 网络书籍ID
     * @param isLocal 是否为本地书籍
     */
    fun setNetBook(bookNetId:String,isLocal:Boolean){
        cleared = false
        this.bookId = null
        this.bookNetId = bookNetId
        // The book is known only by its network ID here.
        chapterNetId = null
        this.isLocal = isLocal
        isRemote = !isLocal
        loadPending = false
        progress = 0
        offset = 0
        loaded = false
    }
}

/*
 * Request parameters for fetching one chapter; the two int constants mark a whole downloaded book
 * versus ordinary caching.
 */
package com.selnerex.panda.ui.readercore.bean;

public class ChapterRequestParams {
    /**
     * 普通缓存
     */
    public static final int UN_CACHED = 0;
    /**
     * 整本已下载
     */
    public static final int CACHED = 1;
    /**
     * 内容id
     */
    public String contentId;
    /**
     * 书籍id
     */
    public String bookId;
    public String user_id;

}

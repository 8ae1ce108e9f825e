package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class BookDuanReviewRequestBean extends BaseRequestParams {

    public String content;
    public String contentId;
    public int commentType;//评论类型  1书籍评论（默认）  2段落评论
    public String paragraph;//段落
    /**
     * Multiple indexes go in one string, comma-separated, e.g. "2,3".
     */
    public String paragraphIndex;//段落  paragraph_index=2:段落下标用,分隔
    public String bookId;
    /**
     * Boxed, so it may be null. Null is read the same as 0 (not pithy).
     */
    public Integer isPithy;  // 0/空时 不是   1 是
}

/*
 * Page of replies returned by bookcomment/findReplyComment, with paging counters and the list of
 * rows.
 */
package com.tellefen.common.network.libraries.request;

import java.util.List;

public class FindReplyCommentBean {


    public int current;
    public int isMore;
    public int size;
    /**
     * 总条数
     */
    public int total;

    public List<ReadBookCommentBean> rows;

}

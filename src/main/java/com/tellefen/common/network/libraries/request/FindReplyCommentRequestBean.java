/*
 * Body for bookcomment/findReplyComment: the parent comment id, the page number and size, and
 * childNum.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class FindReplyCommentRequestBean extends BaseRequestParams {
    public String parentId;
    public int pageNum;
    public int pageSize;
    public int childNum;
}

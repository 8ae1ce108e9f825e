/*
 * Parameter bean for paging through replies to one comment. Every field is a String, including the
 * page number, page size and child count, so callers must convert numbers to text before setting
 * them.
 */
package com.tellefen.common.network.dynamic.request;

import com.selnerex.config.base.BaseRequestParams;

public class DynamicCommentReplyRequestBean extends BaseRequestParams {

    /**
     * The setter takes childNum, while the field and getter use the snake_case name child_num.
     */
    private String child_num;
    private String comment_id;
    /**
     * Stored as text, so values such as "1" and "20" are held exactly as the caller formats them,
     * with no numeric check.
     */
    private String pageNum;
    private String pageSize;

    /**
     * Stays null unless set. It is kept separate from comment_id.
     */
    private String parent_id;

    public String getChild_num() {
        return child_num;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setChild_num(String childNum) {
        this.child_num = childNum;
    }

    public void setComment_id(String commentId) {
        this.comment_id = commentId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}

/*
 * Request body for paged reads of inset comments and their replies. It holds page number and size,
 * a child count, comment and inset ids and comment text, alongside BaseRequestParams.
 */
package com.tellefen.common.network.artist.request;

import com.selnerex.config.base.BaseRequestParams;

public class ArtistBodyRequest extends BaseRequestParams {
    private int childNum;
    private String commentId;
    private String content;
    private String insetId;
    private int pageNum;
    private int pageSize;
    /**
     * An int here, whereas ArtistAddCommentBodyRequest holds parent_id as a String. Like the other
     * int fields it is 0 when never set, so an unset parent cannot be told apart from an explicit
     * 0.
     */
    private int parent_id;

    public int getChildNum() {
        return childNum;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getInsetId() {
        return insetId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInsetId(String insetId) {
        this.insetId = insetId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}

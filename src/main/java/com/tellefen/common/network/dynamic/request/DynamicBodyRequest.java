/*
 * Paging and lookup parameters for dynamic comment lists. BookNestHttpClient passes it whole to
 * paragraphList and listenAiParagraphList, which send it to the service unchanged. Every field is
 * public, so callers may assign fields directly or use the accessors. content_id, paragraph_index,
 * isPithy and bookId have no accessors at all.
 */
package com.tellefen.common.network.dynamic.request;

import com.selnerex.config.base.BaseRequestParams;

/*动态评论列表点击参数*/
public class DynamicBodyRequest extends BaseRequestParams {

    public String content_id;
    /**
     * An int, so an unset comment type is sent as 0.
     */
    public int commentType;

    /**
     * pageNum and pageSize default to 0 when the caller never sets them.
     */
    public int pageNum;
    public int pageSize;

    public String commentId;
    public int childNum;

    /**
     * A String here, whereas DynamicAddCommentBodyRequest stores its paragraph index as an int.
     */
    public String paragraph_index;
    public String dynamicId;
    public String other_user_id;

    /**
     * Boxed Integer, so it can be left null. All the other numeric fields in this bean are
     * primitives.
     */
    public Integer isPithy;

    public String bookId;


    /**
     * The getters and setters only read and write the public fields above. Assigning a field
     * directly has the same effect.
     */
    public int getChildNum() {
        return childNum;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}

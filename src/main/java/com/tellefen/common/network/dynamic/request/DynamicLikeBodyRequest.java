/*
 * Request bean for a like action on a comment. It carries the comment id, the comment type, a
 * reward id and an operation type in private fields with plain accessors.
 */
package com.tellefen.common.network.dynamic.request;

import com.selnerex.config.base.BaseRequestParams;

public class DynamicLikeBodyRequest extends BaseRequestParams {


    /**评论id*/
    private String commentId;
    /**评论类型*/
    private int commentType;


    /**
     * Stays null unless setRewardId is called. No other field in the bean depends on it.
     */
    private String rewardId;
    /**操作类型*/
    private int type;

    public String getCommentId() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getRewardId() {
        return rewardId;
    }

    public int getType() {
        return type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one page of replies. isMore() returns the raw int flag, where 1 means more pages remain.
 */
package com.tellefen.model.dynamic;

import java.io.Serializable;
import java.util.List;

/**
 * 子评论（回复）分页列表
 */
public class DynamicReplyBean implements Serializable {

    public List<DynamicCommentBean> rows; //本页回复
    public int total; //回复总数
    public int isMore; //是否还有更多，1 有

    public int getTotal() {
        return total;
    }

    public int isMore() {
        return isMore;
    }
}

/*
 * Serializable page of comments: total, current, size and is_more describe the page, and rows
 * holds DynamicCommentBean items.
 */
package com.tellefen.model.libraries.bookdetails;

import com.tellefen.model.dynamic.DynamicCommentBean;

import java.io.Serializable;
import java.util.List;

/**
 * 书评列表
 */
public class BookCommentListBean implements Serializable {

    public int total;
    public int current;
    public int size;
    public int is_more;
    public List<DynamicCommentBean> rows;

}

package com.tellefen.model.user;

import com.tellefen.model.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

/**
 * 我的创作列表页面
 */
public class UserWorkListBean implements Serializable {

    /**
     * authorName : string
     * id : string
     * bookId : string
     * bookTitle : string
     * category : {}
     * coverUrl : string
     * popularValue : 0
     * userId: string
     * insetUrl:string //内置页
     */
    public String authorName;
    /**
     * id and bookId are separate string fields, and nothing here requires them to match.
     */
    public String id;
    public String bookId;
    public String bookTitle;
    public String userId;
    public BookStoreCategoryBean category;
    public String coverUrl;
    /**
     * An int, so a missing value reads as 0.
     */
    public int popularValue;
    public int state;
    public String insetUrl;
}

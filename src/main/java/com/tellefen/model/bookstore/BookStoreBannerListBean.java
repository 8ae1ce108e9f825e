/*
 * Carries one book entry as public fields that callers read and write directly: identity, text,
 * category ids, counts, price, jumpId and jumpUrl, imgUrl, and a nested appBook record whose
 * category is a CategoryBean. There is no logic here, so int fields stay 0 and object fields stay
 * null until something assigns them.
 */
package com.tellefen.model.bookstore;

import java.io.Serializable;

/**首页推荐约稿书单***/
public class BookStoreBannerListBean implements Serializable {
    public String bookId;
    public String bookTitle;
    public String coverUrl;
    public String authorName;
    public String plotlabel;
    public int categoryId1;
    public int categoryId2;
    public int wordCount;
    public int isFree;
    public int jumpId;
    public String jumpUrl;
    public String imgUrl;
    public int channelId;
    public AppBook appBook;
    public int kWordPrice;

    /**
     * AppBook is a non-static inner class, so each instance needs an enclosing bean to be created.
     * Its isFree is a String, while the outer isFree is an int.
     */
    public class AppBook implements Serializable {
        public String isFree;
        public String bookTitle;
        public CategoryBean category;
    }

    /**
     * CategoryBean is also a non-static inner class. Its ints read 0 until assigned.
     */
    public class CategoryBean implements Serializable {
        public int categoryId;
        public String name;
        public int site;
    }

    public int pithyCommentNum;
    public int easyCommentNum;
    public int writingProcess;
    public int chapterCount;
    public int totalCollectNum;
    public int totalRewardNum;
    public String bookIntro;//图书简介
    public int payNChapter;//付费章节数
    public int popularValue;//人气值
    public int totalLikeNum;
    public int lastChapterId;//最新章节id
    public String lastChapterTitle;//最新章节标题
    public String lastChapterTime;//最新章节更新时间
    public int id;
    public int userId;
    public String createTime;
    public int isContract;//1:签约；-1:未签约；0:其他
    public int isOnline;//1:线上；-1:线下；0:其他
}

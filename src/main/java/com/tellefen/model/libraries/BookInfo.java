/*
 * Shared book record with public fields for several kinds of book data: category and score
 * objects, shelf fields and a nested content list of further BookInfo. One class can therefore
 * model a single book or a group of books. Two string constants mark special shelf entries.
 */
package com.tellefen.model.libraries;

import com.tellefen.model.bookstore.BookScoreBean;
import com.tellefen.model.bookstore.BookStoreCategoryBean;

import java.util.List;

/**
 * @Description : 书
 */
public class BookInfo {
    //添加（书架）
    public final static String SHELF_ADD_FLAG = "+";
    //空书（书架）
    public final static String SHELF_EMPTY_FLAG = "empty";

    public String title;
    public int channelId;
    public int wordCount;
    public int kWordPrice;
    public BookStoreCategoryBean category;
    public String site;


    /**
     * Starts as an empty string rather than null, so string methods called on it do not throw
     * before it is set.
     */
    public String bookId = "";
    public String bookTitle;
    public String lastChapterTime;
    public String bookIntro;
    public String coverUrl;
    /**
     * Boxed Integer, so it can be null, unlike the int fields that default to 0.
     */
    public Integer writingProcess;
    public int totalLikeNum;
    public int isOnline;
    public String authorId;
    public String authorName;
    public String plotlabel;
    public int chapterCount;
    public String createTime;
    public int popularValue;
    public String id;
    public boolean join_bookcase;
    public String userId;
    public BookScoreBean bookScore;

    public Integer isCollect;
    public String link;
    /**
     * A self-referencing list, so one BookInfo can hold child BookInfo entries; it is null until
     * assigned.
     */
    public List<BookInfo> content;
    public String contentId;
    public String name;
    public String state;

    public String cOrder;


}

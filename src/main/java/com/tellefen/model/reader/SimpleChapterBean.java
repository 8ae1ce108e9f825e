/*
 * Holds a chapter's ids, order numbers, price, buy flag and book title as public fields, with no
 * accessors or logic.
 */
package com.tellefen.model.reader;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 章节基本信息
 */
public class SimpleChapterBean implements Serializable {

    public int price;
    public int isBuy;
    public String bookId;
    public String contentId;
    public int sort;
    public String title;
    public String preContentId;
    public int preOrder;
    public String nextContentId;
    public int nextOrder;
    public int chapterCount;
    public String bookTitle;
    public boolean isRead;

    @Nullable
    public String last_order;
    @Nullable
    public String last_content_id;
}

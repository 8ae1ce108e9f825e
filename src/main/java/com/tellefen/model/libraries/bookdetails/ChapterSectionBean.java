/*
 * Chapter record with price, cache and creation fields, plus an isCheck flag that starts false.
 */
package com.tellefen.model.libraries.bookdetails;

public class ChapterSectionBean {

    public int contentId;
    public int sort;
    public int wordsCount;
    public String title;
    public int is_can_cache;
    public String book_title;
    public String bookId;
    public int price;
    public String createTime;
    public String creator;
    public int dataType;
    public int bookPrice;
    public boolean isCheck;
}

/*
 * wordCount is an Integer that may be null, unlike the int bookId and categoryId2.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetCategoryBookListBean {

    public Integer wordCount;
    public String authorName;
    public String bookTitle;
    public int bookId;
    public String category_name_2;
    public String coverUrl;
    public int is_update;
    public int categoryId2;
    public String bookIntro;
}

/*
 * Smaller book record with a String bookId, a double kWordPrice and a nullable Integer userId.
 */
package com.tellefen.model.libraries.bookdetails;

public class AddBookCaseSuccessBean {

    public String bookId;
    public String bookTitle;
    public String coverUrl;
    public String lastChapterTime;
    public double kWordPrice;
    public Integer userId;
}

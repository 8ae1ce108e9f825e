/*
 * bookId is a nullable Integer, while lastChapterId and the counts are ints that default to 0.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetBookRecommendInfoBean {
    public String authorName;
    public Integer bookId;
    public String bookIntro;
    public String bookTitle;
    public String coverUrl;
    public int lastChapterId;
    public String lastChapterTime;
    public String lastChapterTitle;
    public String plotlabel;
    public int totalLikeNum;
    public int wordCount;
    public int popularValue;
    public int writingProcess;
    public int categoryId2;
    public String category_name_2;
}

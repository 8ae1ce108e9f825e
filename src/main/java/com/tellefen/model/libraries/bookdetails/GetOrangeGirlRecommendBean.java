/*
 * Ranked book entry with a @Nullable score. totalLikeNum, wordCount and popularValue are longs, so
 * they are not limited to the int range.
 */
package com.tellefen.model.libraries.bookdetails;

import androidx.annotation.Nullable;

public class GetOrangeGirlRecommendBean {

    public long totalLikeNum;
    public @Nullable
    String score;
    public String bookTitle;
    public String authorName;
    public long wordCount;
    public int rankingNum;
    public String plotlabel;
    public int bookId;
    public String coverUrl;
    public int categoryId2;
    public long popularValue;
    public String bookIntro;
}

/*
 * Ranked book entry. score is marked @Nullable, so callers must handle a missing score, and
 * totalLikeNum is a long.
 */
package com.tellefen.model.libraries.bookdetails;

import androidx.annotation.Nullable;

public class GetBookRecommendPageBean {

    public @Nullable
    String score;
    public String bookTitle;
    public String authorName;
    public int rankingNum;
    public int bookId;
    public String coverUrl;
    public String bookIntro;
    public long totalLikeNum;


}

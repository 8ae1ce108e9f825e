/*
 * Serializable set of public fields describing one book: identity, title, intro, cover, counters,
 * pricing, label and progress values. It has no methods, so every unset int reads 0 and every
 * unset reference reads null.
 */
package com.tellefen.model.user;

import com.tellefen.model.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class UserBookInfoBean implements Serializable {

    /**
     * {"articleWritingProcess":2,"bookId":"SJSKKJQUAOQQU","bookIntro":"古北古今古古古古古","bookTitle":"古北古今古古古古","category":[{"categoryId":1,"categoryName":"都市"},{"categoryId":2,"categoryName":"都市"}],"channelId":1,"chapterCount":0,"createTime":"2019-01-14 10:58:01","easyCommentNum":0,"finishStatus":0,"finishTime":"","isContract":0,"isOnline":0,"kWordPrice":10000,"lastChapterId":"","lastChapterTime":"","lastChapterTitle":"","payNChapter":0,"plotlabel":"标签1,标签2,标签3","pithyCommentNum":0,"popularValue":0,"score":0,"totalCollectNum":0,"totalLikeNum":0,"totalRewardNum":0,"wordCount":0,"writingProcess":1},"reason":"","state":7}
     */

    public int totalRewardNum;
    public String userId;
    public int channelId;
    public int pithyCommentNum;
    public String authorName;
    /**
     * A single category object, separate from the plain categoryId1 and categoryId2 ints below;
     * nothing in this class keeps them in step.
     */
    public BookStoreCategoryBean category;
    public String createTime;
    public int isOnline;
    public String coverUrl;
    public String lastChapterId;
    public String bookTitle;
    public int payNChapter;
    public int isContract;
    public int totalLikeNum;
    public String bookIntro;
    public String lastChapterTitle;
    public String lastChapterTime;
    public int totalCollectNum;
    public int kWordPrice;
    /**
     * One String; the sample packs several labels into it separated by commas, and this class does
     * not split them.
     */
    public String plotlabel;
    public String bookId;
    public int wordCount;
    public int popularValue;
    public int easyCommentNum;
    public int writingProcess;
    public int chapterCount;
    public int categoryId1;
    public int categoryId2;
}

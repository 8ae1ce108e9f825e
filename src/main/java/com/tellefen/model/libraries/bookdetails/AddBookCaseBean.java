/*
 * Flat record of one book's catalogue data, counters and flags in public fields, with no behavior.
 * Boxed Integer fields such as userId, wordCount and the total and week counters stay null when
 * unset. The int fields fall back to 0. Code reading the boxed fields must check for null before
 * unboxing.
 */
package com.tellefen.model.libraries.bookdetails;

public class AddBookCaseBean {

    public int id;
    public int site;
    public String bookTitle;
    public String bookTitleSpell;
    public String coverUrl;
    public int lastChapterId;
    public String plotlabel;
    public int chargetype;
    public String createUser;
    public String lastUpdateInfo;
    public String licensedAppIds;
    public String collectUserIds;
    public String editTime;
    public Integer userId;
    public int chargingRules;
    /**
     * An int here, while AddBookCaseSuccessBean declares kWordPrice as a double.
     */
    public int kWordPrice;
    public String lastChapterTitle;
    public String lastChapterTime;
    public int writingProcess;
    public int isOnline;
    public String bookIntro;
    public int categoryId1;
    public String authorName;
    /**
     * Unboxing this while null, for example in wordCount + 1, throws a NullPointerException.
     */
    public Integer wordCount;
    public int chapterCount;
    public int pithyCommentNum;
    public String createTime;
    public Integer popularValue;
    public int payNChapter;
    public int channelId;
    public Integer totalClickNum;
    public Integer totalCollectNum;
    public Integer totalLikeNum;
    public Integer totalRewardNum;
    public Integer totalBarrageNum;
    public Integer totalSearchNum;
    public int categoryId2;
    public int isContract;
    public int isFree;
    public int isCpbook;
    public int is_update;
    public Integer totalAmountNum;
    public Integer weekClickNum;
    public Integer weekCollectNum;
    public int easyCommentNum;
    public int isDelete;
    public int state;

    public int appId;


}

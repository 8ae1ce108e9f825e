/*
 * Serializable header data for one book: title, intro, author, cover, contract flag, plot label,
 * word and chapter counts and a site value. Most fields are private behind getters and setters.
 * category, state, bookId and id are public and read directly. bookId and id start as "0" instead
 * of null, so code that reads them before they are filled gets a usable string.
 */
package com.tellefen.model.user;

import com.tellefen.model.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

/**
 * {"code":200,"messgae":"OK","data":{"waitingStatus": 0, "articleWritingProcess":2,
 * "bookId":"SRVKFEAPAPS","bookIntro":"上当上当上变","bookTitle":"看来了？",
 * "category":"","channelId":1,"chapterCount":0,
 * "createTime":"2019-11-15 16:11:51","easyCommentNum":0,"finishStatus":0,"finishTime":"","isContract":0,"isOnline":0,"lastChapterId":"DBGDVZHF",
 * "lastChapterTime":"2019-11-19 23:39:45","lastChapterTitle":"上当","payNChapter":0,"plotlabel":"女频标签","pithyCommentNum":0,"popularValue":0,
 * "score":1,"totalCollectNum":0,"totalLikeNum":0,"totalRewardNum":0,"wordCount":198,"writingProcess":2},"reason":"","state":7}
 */

public class UserChapterHeadBean implements Serializable {


    /**
     * articleWritingProcess : 2
     * bookId : SRVKFEAPAPS
     * bookIntro : 上当上当上变
     * bookTitle : 看来了？
     * category :
     * channelId : 1
     * chapterCount : 0
     * createTime : 2019-11-15 16:11:51
     * easyCommentNum : 0
     * finishStatus : 0
     * finishTime :
     * isContract : 0
     * isOnline : 0
     * lastChapterId : DBGDVZHF
     * lastChapterTime : 2019-11-19 23:39:45
     * lastChapterTitle : 上当
     * payNChapter : 0
     * plotlabel : 女频标签
     * pithyCommentNum : 0
     * popularValue : 0
     * score : 1
     * totalCollectNum : 0
     * totalLikeNum : 0
     * totalRewardNum : 0
     * wordCount : 198
     * writingProcess : 2
     */

    private String authorName;
    private String bookIntro;// 书籍简介
    private String bookTitle;//书籍名称
    private int chapterCount;
    private String coverUrl; //书籍封面地址
    /**
     * Treated as a flag with 1 for contracted and 0 otherwise; an unset value reads 0, the same as
     * not contracted.
     */
    private int isContract; //是否签约 1是 0否
    private String plotlabel; //情节标签
    private int wordCount; // 总字数
    private int site;//文章审核进度
    private String userId;

    /**
     * Public, with no accessor pair, so it is set and read directly; it is null until assigned.
     */
    public BookStoreCategoryBean category;

    /**
     * Public int with no accessor; an unset value reads 0.
     */
    public int state; //作品状态
    /**
     * Starts as the string "0" rather than null, so reads before assignment return "0".
     */
    public String bookId = "0";
    /**
     * Has the same "0" default as bookId; it is a separate field and is not kept equal to it.
     */
    public String id = "0";


    /**
     * Returns null until setAuthorName is called, since authorName has no default.
     */
    public String getAuthorName() {
        return authorName;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBookIntro() {
        return bookIntro;
    }

    public void setBookIntro(String bookIntro) {
        this.bookIntro = bookIntro;
    }


    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }


    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public String getPlotlabel() {
        return plotlabel;
    }

    public void setPlotlabel(String plotlabel) {
        this.plotlabel = plotlabel;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }


}

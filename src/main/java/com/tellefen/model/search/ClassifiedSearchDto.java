/*
 * Holds one book entry of a classified search result as public mutable fields, with no logic of
 * its own. The nested GiveUserInfoBean carries a user id, name and avatar for the entry. The
 * bookScore and category fields hold further nested beans.
 */
package com.tellefen.model.search;

import com.tellefen.model.bookstore.BookScoreBean;
import com.tellefen.model.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class ClassifiedSearchDto {

    /**
     * bookId 书籍id
     * bookTitle 书籍标题
     * coverUrl 封面地址
     * authorName 作者名称
     * bookIntro 书籍简介
     * category 书籍分类
     * userId 作者userid
     * isOnline 是否上架
     * kWordPrice 千字定价
     * createTime 创建时间 yyyy-MM-dd HH:mm:ss
     * lastChapterTime 最后更新时间 yyyy-MM-dd HH:mm:ss
     * payNChapter 从第N章收费
     */

    public String bookId;
    public String bookTitle;
    public String coverUrl;
    public String authorName;
    public String bookIntro;
    public BookStoreCategoryBean category;
    public int userId;
    public int isOnline;
    public int commentNum;
    public int totalCoinReward;
    public int collectNum;
    public int likeNum;
    public int rewardNum;
    public int isSole;
    public int isFree;
    public int kWordPrice;
    public int payNChapter;
    public int isCpbook;
    public int fansNum;
    public String createTime;
    public String updateTime;
    public int state;
    public boolean isLike;
    /**
     * Boxed Integer, unlike the int flags around it, so an unset value stays null rather than 0;
     * unboxing it while it is null throws NullPointerException.
     */
    public Integer isCollect;
    public int isDelete;
    public int isApprove;
    public int realFansNum;
    public int level;
    public String roleName;
    public String headimgurl;
    public String editAccountName;
    public String roleLabel;
    public String lastChapterTime;
    public GiveUserInfoBean userInfo;
    public int type;
    public String insetId;
    public String insetTitle;
    public String insetIntro;
    public String userName;
    public String bookName;
    public String insetUrl;

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * GiveUserInfoBean().
     */
    public class GiveUserInfoBean implements Serializable {
        public int userId;
        public String userName;
        public String headimgurl;
    }

    public BookScoreBean bookScore;

    /**
     * Explicit no-argument constructor; it leaves every int at 0, the boolean false and each
     * reference null.
     */
    public ClassifiedSearchDto() {
    }



}

/*
 * Holds one recommendation entry as plain Serializable data: author, title and cover text, int
 * fields such as likeNum, commentNum and rewardNum, createTime and updateTime kept as strings, a
 * user info object, and a nested book record. Each accessor only reads or writes its own field,
 * except getState, which turns a missing state into 0. BookInfoBean is an inner class, so each
 * instance is tied to an enclosing ArtistRecommendBean. No method validates or converts its input.
 */
package com.tellefen.model.artist;

import com.tellefen.model.user.UserPersonalHomeHeadBean;

import java.io.Serializable;

public class ArtistRecommendBean implements Serializable {
    private String authorName;
    /**
     * Null until setBookInfo runs; getBookInfo returns it unchanged, so callers must handle null.
     */
    private BookInfoBean bookInfo;
    private String bookTitle;
    /**
     * The int fields default to 0, so an unset count and a real zero look the same to callers.
     */
    private int collectNum;
    private int commentNum;
    /**
     * Public and without a getter or setter, so callers read and assign it directly; nothing in
     * this class derives it from createTime.
     */
    public String convertCreatetime;
    private String coverUrl;
    private String createTime;
    private String editAccountName;
    /**
     * Starts non-null, unlike the other String fields, so getCheckBookId on a fresh bean returns
     * an empty string rather than null; setCheckBookId(null) can still make it null.
     */
    private String id = "";
    private String insetId;
    private String insetIntro;
    private String insetKeyword;
    private String insetTitle;
    private String insetUrl;
    /**
     * Kept as an int, not a boolean, like isOnline; this class gives no meaning to its values and
     * checks no range.
     */
    private int isDelete;
    /**
     * Read by isLike() and written by setLike; false until set.
     */
    private boolean isLike;
    private int isOnline;
    private int level;
    private int likeNum;
    private int popularValue;
    private int pos;
    private int refreshType;
    private int rewardNum;
    private String roleLabel;
    private String roleName;
    /**
     * Boxed, unlike the other numeric fields. Until setState runs it is null, and getState then
     * returns 0, the same default as the other numeric fields.
     */
    private Integer state;
    private int type;
    private String updateTime;
    private String userId;
    private UserPersonalHomeHeadBean userInfo;

    /**
     * A non-static inner class, so it holds a reference to the enclosing ArtistRecommendBean. Code
     * outside needs an outer instance to create one (outer.new BookInfoBean()), and Java
     * serialization of a BookInfoBean writes that outer object too.
     */
    public class BookInfoBean implements Serializable {
        private String authorName;
        private String bookId;
        private String bookIntro;
        private String bookTitle;
        private int categoryId2;
        /**
         * Public with no accessors, unlike the other fields of this class; callers use the field
         * directly.
         */
        public String category_name_2;
        private String coverUrl;
        private String plotlabel;
        private int popularValue;
        private int totalLikeNum;
        private int wordCount;

        public String getAuthorName () {
            return this.authorName;
        }

        public String getBookId () {
            return this.bookId;
        }

        public String getBookIntro () {
            return this.bookIntro;
        }

        public String getBookTitle () {
            return this.bookTitle;
        }

        public int getCategoryId2 () {
            return this.categoryId2;
        }

        public String getCoverUrl () {
            return this.coverUrl;
        }

        public String getPlotlabel () {
            return this.plotlabel;
        }

        public int getPopularValue () {
            return this.popularValue;
        }

        public int getTotalLikeNum () {
            return this.totalLikeNum;
        }

        public int getWordCount () {
            return this.wordCount;
        }

        public void setAuthorName (String authorName) {
            this.authorName = authorName;
        }

        public void setBookId (String bookId) {
            this.bookId = bookId;
        }

        public void setBookIntro (String bookIntro) {
            this.bookIntro = bookIntro;
        }

        public void setBookTitle (String bookTitle) {
            this.bookTitle = bookTitle;
        }

        public void setCategoryId2 (int categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public void setCoverUrl (String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setPlotlabel (String plotlabel) {
            this.plotlabel = plotlabel;
        }

        public void setPopularValue (int popularValue) {
            this.popularValue = popularValue;
        }

        public void setTotalLikeNum (int totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public void setWordCount (int wordCount) {
            this.wordCount = wordCount;
        }
    }

    public String getAuthorName () {
        return this.authorName;
    }

    public BookInfoBean getBookInfo () {
        return this.bookInfo;
    }

    public String getBookTitle () {
        return this.bookTitle;
    }

    /**
     * Reads the id field. There is no getId, so this getter and setCheckBookId are the only way to
     * reach id.
     */
    public String getCheckBookId () {
        return this.id;
    }

    public int getCollectNum () {
        return this.collectNum;
    }

    public int getCommentNum () {
        return this.commentNum;
    }

    public String getCoverUrl () {
        return this.coverUrl;
    }

    public String getCreateTime () {
        return this.createTime;
    }

    public String getEditAccountName () {
        return this.editAccountName;
    }

    public String getInsetId () {
        return this.insetId;
    }

    public String getInsetIntro () {
        return this.insetIntro;
    }

    public String getInsetKeyword () {
        return this.insetKeyword;
    }

    public String getInsetTitle () {
        return this.insetTitle;
    }

    public String getInsetUrl () {
        return this.insetUrl;
    }

    public int getIsDelete () {
        return this.isDelete;
    }

    public int getIsOnline () {
        return this.isOnline;
    }

    public int getLevel () {
        return this.level;
    }

    public int getLikeNum () {
        return this.likeNum;
    }

    public int getPopularValue () {
        return this.popularValue;
    }

    public int getPos () {
        return this.pos;
    }

    public int getRefreshType () {
        return this.refreshType;
    }

    public int getRewardNum () {
        return this.rewardNum;
    }

    public String getRoleLabel () {
        return this.roleLabel;
    }

    public String getRoleName () {
        return this.roleName;
    }

    public int getState () {
        return this.state == null ? 0 : this.state;
    }

    public int getType () {
        return this.type;
    }

    public String getUpdateTime () {
        return this.updateTime;
    }

    public String getUserId () {
        return this.userId;
    }

    public UserPersonalHomeHeadBean getUserInfo () {
        return this.userInfo;
    }

    public boolean isLike () {
        return this.isLike;
    }

    public void setAuthorName (String authorName) {
        this.authorName = authorName;
    }

    /**
     * Stores the reference without copying. The given BookInfoBean is bound to whichever outer
     * bean created it, which need not be this one.
     */
    public void setBookInfo (BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setBookTitle (String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setCheckBookId (String id) {
        this.id = id;
    }

    public void setCollectNum (int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommentNum (int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCoverUrl (String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime (String createTime) {
        this.createTime = createTime;
    }

    public void setEditAccountName (String editAccountName) {
        this.editAccountName = editAccountName;
    }

    public void setInsetId (String insetId) {
        this.insetId = insetId;
    }

    public void setInsetIntro (String insetIntro) {
        this.insetIntro = insetIntro;
    }

    public void setInsetKeyword (String insetKeyword) {
        this.insetKeyword = insetKeyword;
    }

    public void setInsetTitle (String insetTitle) {
        this.insetTitle = insetTitle;
    }

    public void setInsetUrl (String insetUrl) {
        this.insetUrl = insetUrl;
    }

    public void setIsDelete (int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsOnline (int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLevel (int level) {
        this.level = level;
    }

    public void setLike (boolean like) {
        isLike = like;
    }

    public void setLikeNum (int likeNum) {
        this.likeNum = likeNum;
    }

    public void setPopularValue (int popularValue) {
        this.popularValue = popularValue;
    }

    public void setPos (int pos) {
        this.pos = pos;
    }

    public void setRefreshType (int refreshType) {
        this.refreshType = refreshType;
    }

    public void setRewardNum (int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRoleLabel (String roleLabel) {
        this.roleLabel = roleLabel;
    }

    public void setRoleName (String roleName) {
        this.roleName = roleName;
    }

    /**
     * Boxes the int, so once this is called getState returns exactly this value, including 0. No
     * setter takes null, so the null default cannot come back.
     */
    public void setState (int state) {
        this.state = state;
    }

    public void setType (int type) {
        this.type = type;
    }

    public void setUpdateTime (String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId (String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's object itself, so later changes to it show through getUserInfo.
     */
    public void setUserInfo (UserPersonalHomeHeadBean userInfo) {
        this.userInfo = userInfo;
    }
}

/*
 * Holds one entry of a user's message list as a mutable, serializable record: ids and int codes
 * for the message, sender and receiver ids, comment and reply text, and nested objects for the
 * related user, book, inset and dynamic. Each private field has a plain getter and setter with no
 * validation or conversion, so values are stored exactly as given, including null. The three
 * nested types are non-static inner classes, so each of their instances keeps a reference to a
 * UserMyMessageBean. No method depends on another or on call order, and an unset field keeps its
 * Java default: 0 for int, null for String and Integer.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 我的消息
 */
public class UserMyMessageBean implements Serializable{

    /**
     * contentId is a String while id and parentId are ints; no code here converts between them or
     * checks that they refer to one another.
     */
    private String contentId;
    /**
     * contentType, messageState and messageType are bare ints with no range check; an unset value
     * reads as 0, which the getter cannot tell apart from a real 0.
     */
    private int contentType;
    private String createTime;
    private int id;
    private int messageState;
    private int messageType;
    private int parentId;
    /**
     * receivedUserId and sendUserId are stored independently; nothing requires them to differ or
     * to match the userId inside userInfo.
     */
    private String receivedUserId;
    private String sendUserId;
    /**
     * userInfo, dynamicInfo and insetInfo use the inner classes below, which implement
     * Serializable, so they are serialized along with this bean.
     */
    private UserInfoBean userInfo;

    private String commentContent;//留言内容
    private String replyContent;
    /**
     * commentType and commentId are Integer rather than int, so they stay null when unset;
     * assigning their getter results to an int unboxes them and throws NullPointerException on
     * null.
     */
    private Integer commentType;//评论类型
    private String reviewUserName;//审核人昵称
    private Integer commentId; //评论id
    /**
     * Unlike the three nested types below, bookInfo's type is declared in another file of this
     * package.
     */
    private UserBookInfoBean bookInfo;
    private InsetInfoBean insetInfo;
    private DynamicInfoBean dynamicInfo;

    /**
     * Getters return the stored reference itself, so changes made through a returned nested bean
     * also show up in this message.
     */
    public UserBookInfoBean getBookInfo() {
        return bookInfo;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DynamicInfoBean getDynamicInfo() {
        return dynamicInfo;
    }

    public int getId() {
        return id;
    }

    public InsetInfoBean getInsetInfo() {
        return insetInfo;
    }

    public int getMessageState() {
        return messageState;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getParentId() {
        return parentId;
    }

    public String getReceivedUserId() {
        return receivedUserId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReviewUserName() {
        return reviewUserName;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * convertCreatetime is a public field with no getter or setter, so it is read and written
     * directly; nothing in this class fills it from createTime.
     */
    public String convertCreatetime;

    /**
     * Setters assign without copying or validation, so passing null clears the field, and a nested
     * bean passed in stays shared with the caller.
     */
    public void setBookInfo(UserBookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsetInfo(InsetInfoBean insetInfo) {
        this.insetInfo = insetInfo;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setReceivedUserId(String receivedUserId) {
        this.receivedUserId = receivedUserId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReviewUserName(String reviewUserName) {
        this.reviewUserName = reviewUserName;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Non-static inner class: it can only be created through an existing UserMyMessageBean
     * (outer.new DynamicInfoBean()) and holds a hidden reference to it, so serializing it also
     * serializes that outer bean, which must therefore stay Serializable.
     */
    public class DynamicInfoBean implements Serializable {
        /**
         * authorName : string
         * bookTitle : string
         * commentNum : 0
         * createTimeX : string
         * dynamicId : 0
         * dynamicText : string
         * likeNum : 0
         * pictureUrl : string
         * rewardNum : 0
         * userId : string
         */

        private String authorName;
        private String bookTitle;
        /**
         * commentNum, likeNum and rewardNum are ints that default to 0, so a count missing from
         * the data looks the same as a real zero.
         */
        private int commentNum;
        /**
         * createTimeX is unrelated to the outer createTime; each one is set on its own.
         */
        private String createTimeX;
        private int dynamicId;
        private String dynamicText;
        private int likeNum;
        private String pictureUrl;
        private int rewardNum;
        /**
         * userId is a String here as in the sibling beans, matching receivedUserId and sendUserId
         * on the outer bean.
         */
        private String userId;

        public String getAuthorName() {
            return authorName;
        }

        public String getBookTitle() {
            return bookTitle;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getCreateTimeX() {
            return createTimeX;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public String getDynamicText() {
            return dynamicText;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setBookTitle(String bookTitle) {
            this.bookTitle = bookTitle;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setCreateTimeX(String createTimeX) {
            this.createTimeX = createTimeX;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setDynamicText(String dynamicText) {
            this.dynamicText = dynamicText;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The same rule as DynamicInfoBean applies: it needs an enclosing UserMyMessageBean and is
     * Serializable.
     */
    public class InsetInfoBean implements Serializable {
        /**
         * authorName : string
         * commentNum : 0
         * insetId : 0
         * insetIntro : string
         * insetTitle : string
         * insetUrl : string
         * likeNum : 0
         * rewardNum : 0
         * roleLabel : string
         * roleName : string
         * userId : string
         */

        private String authorName;
        private int commentNum;
        /**
         * insetId is an int while the outer contentId is a String, so comparing the two needs a
         * conversion first.
         */
        private int insetId;
        private String insetIntro;
        private String insetTitle;
        private String insetUrl;
        private int likeNum;
        private int rewardNum;
        /**
         * roleLabel and roleName are free strings, and nothing checks one against the other.
         */
        private String roleLabel;
        private String roleName;
        private String userId;

        public String getAuthorName() {
            return authorName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getInsetId() {
            return insetId;
        }

        public String getInsetIntro() {
            return insetIntro;
        }

        public String getInsetTitle() {
            return insetTitle;
        }

        public String getInsetUrl() {
            return insetUrl;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public String getRoleLabel() {
            return roleLabel;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setInsetId(int insetId) {
            this.insetId = insetId;
        }

        public void setInsetIntro(String insetIntro) {
            this.insetIntro = insetIntro;
        }

        public void setInsetTitle(String insetTitle) {
            this.insetTitle = insetTitle;
        }

        public void setInsetUrl(String insetUrl) {
            this.insetUrl = insetUrl;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setRoleLabel(String roleLabel) {
            this.roleLabel = roleLabel;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Same inner-class rule as the other nested beans: it needs an enclosing UserMyMessageBean and
     * carries it along when serialized.
     */
    public class UserInfoBean implements Serializable {
        /**
         * headimgurl : string
         * userId : string
         * userName : string
         */

        private String headimgurl;
        private String userId;
        private String userName;

        /**
         * headimgurl keeps this lower-case spelling, the same field name used in
         * UserMyVipInfoBean, UserPersonalHomeHeadBean and WxAuthEvent.
         */
        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}

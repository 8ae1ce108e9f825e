/*
 * Holds one comment together with its replies. Most values sit in private fields reached through
 * plain getters and setters, while the reply list, reply page, display strings and flags at the
 * bottom are public and used directly. Each entry in children is again a DynamicCommentBean, so a
 * thread forms a tree of one type. Because the class is Serializable, Java serialization of a
 * comment follows its non-transient fields into children and userInfo too. The accessors neither
 * check nor convert values, apart from the id pair, which boxes and unboxes.
 */
package com.tellefen.model.dynamic;

import com.tellefen.model.user.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class DynamicCommentBean implements Serializable {

    /**
     * Stored as a primitive, so it reads 0 until set, while its accessors expose it as an Integer.
     */
    private int id;
    private String insetId;
    private String bookId;
    private String userId;
    private String dynamicId;
    private int paragraphIndex;
    private String channelId;
    private String content;
    private String encodeContent;
    private int parentId;
    private int replyId;
    private int replyCommentType;
    private int firstParentId;
    private int label;
    private int commentType;
    private int commentVipType;
    private int state;
    private String createtime;
    private String edittime;
    private int isPithy;
    private int surplusNum;
    private int totalCommentNum;
    private int totalLikeNum;
    private int appId;
    private String appVersion;
    /**
     * The int flags and counts here have no range check in their setters, so any value passed is
     * stored as given.
     */
    private int isReply;

    private String paragraph;

    private UserInfoBean userInfo;
    private String contentId;
    /**
     * Defaults to false. It is read through isIsUnfold and written through setIsUnfold.
     */
    private boolean isUnfold;
    /**
     * Replies to this comment, each able to hold its own children. It stays null until assigned,
     * so readers must check it before iterating.
     */
    public List<DynamicCommentBean> children;
    //当前显示的热评回复页数，默认为1
    public int childPage = 1;

    /**
     * These public fields have no accessors and are independent of the private createtime,
     * parentId and firstParentId above, so setting one never updates the other.
     */
    public String convertCreatetime;
    public String firstParentUserId;
    public String parentUserId;
    public String parentUserName;
    public int isLike;
    public int isMore;

    public int getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getCommentVipType() {
        return commentVipType;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getEncodeContent() {
        return encodeContent;
    }

    public int getFirstParentId() {
        return firstParentId;
    }

    /**
     * Boxes the primitive id, so it never returns null; an unset id comes back as 0.
     */
    public Integer getId() {
        return id;
    }

    public String getInsetId() {
        return insetId;
    }

    public int getIsPithy() {
        return isPithy;
    }

    public int getIsReply() {
        return isReply;
    }

    public int getLabel() {
        return label;
    }

    public String getParagraph() {
        return paragraph;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getParentId() {
        return parentId;
    }

    public int getReplyCommentType() {
        return replyCommentType;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getState() {
        return state;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    public int getTotalLikeNum() {
        return totalLikeNum;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored user object itself, so changes made to it through this reference are seen
     * by this comment as well.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isIsUnfold() {
        return isUnfold;
    }


    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCommentVipType(int commentVipType) {
        this.commentVipType = commentVipType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    /**
     * encodeContent is kept apart from content; setting one leaves the other unchanged.
     */
    public void setEncodeContent(String encodeContent) {
        this.encodeContent = encodeContent;
    }

    public void setFirstParentId(int firstParentId) {
        this.firstParentId = firstParentId;
    }

    /**
     * The argument is unboxed into the int field, so the caller must pass a non-null Integer or
     * the assignment throws NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsetId(String insetId) {
        this.insetId = insetId;
    }

    public void setIsPithy(int isPithy) {
        this.isPithy = isPithy;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setIsUnfold(boolean isUnfold) {
        this.isUnfold = isUnfold;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setReplyCommentType(int replyCommentType) {
        this.replyCommentType = replyCommentType;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }

    public void setTotalLikeNum(int totalLikeNum) {
        this.totalLikeNum = totalLikeNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}

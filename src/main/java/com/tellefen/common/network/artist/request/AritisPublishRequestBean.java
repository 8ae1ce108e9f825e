/*
 * Holds the data for publishing an inset tied to a book and a role, on top of whatever
 * BaseRequestParams carries. Most fields are private with getter and setter pairs. bookTitle and
 * updateType are instead public fields that callers assign and read directly.
 */
package com.tellefen.common.network.artist.request;

import com.selnerex.config.base.BaseRequestParams;

public class AritisPublishRequestBean extends BaseRequestParams {
    private String bookId ;
    /**
     * Public with no accessors, so callers set it directly; it stays null unless assigned.
     */
    public String bookTitle;
    private String insetId ;
    private String insetIntro ;//插图介绍
    private String insetTitle ;//插图标题
    private String insetUrl ;//插图地址
    private String roleLabel ;//角色标签
    private String roleName ;//角色名称
    /**
     * A primitive int, so an upload type that is never set reads as 0, while the String fields
     * stay null.
     */
    private int type ;//上传类型
    // Not serialized: BaseRequestParams already sends userId (the same account id), and Gson
    // refuses a class that declares the field twice.
    private transient String userId ;//用户ID
    public String getBookId() {
        return bookId;
    }

    public String getInsetId() {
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

    public String getRoleLabel() {
        return roleLabel;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setInsetId(String insetId) {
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

    public void setRoleLabel(String roleLabel) {
        this.roleLabel = roleLabel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Public and declared after the accessors, with no getter or setter; like type, it is 0 until
     * assigned.
     */
    public int updateType;
}

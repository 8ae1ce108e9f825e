/*
 * Serves as a general request body for user queries: lists of ids and book ids, paging, a type,
 * and text filters such as user name, another user's id, tag name, reading hobby and author id.
 * Each field has a plain getter and setter. The user name is reached through two accessor pairs
 * that share the one field.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

import java.util.ArrayList;

public class UserBodyRequest extends BaseRequestParams {

    /**
     * Both lists stay null until set, and each setter stores the caller's list reference itself,
     * so later changes to that list show up in this request.
     */
    private ArrayList<String> ids,bookIds;
    /**
     * These start at 0, and no setter sets other defaults or checks ranges.
     */
    private int pageNum,pageSize,type;
    private String userName,other_user_id,tagName,readHobby,authorId;

    public String getAuthorId() {
        return authorId;
    }

    public ArrayList<String> getBookIds() {
        return bookIds;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    /**
     * Reads the same userName field as getUserName, so the two getters always return the same
     * value.
     */
    public String getName() {
        return userName;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getReadHobby() {
        return readHobby;
    }

    public String getTagName() {
        return tagName;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBookIds(ArrayList<String> bookIds) {
        this.bookIds = bookIds;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    /**
     * Writes userName just as setUserName does, and whichever is called last wins: setName("a")
     * then setUserName("b") leaves "b".
     */
    public void setName(String userName) {
        this.userName = userName;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReadHobby(String readHobby) {
        this.readHobby = readHobby;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

/*
 * Holds one user's profile summary in private fields with plain getters and setters. Two public
 * fields, isMatch and key, sit outside that pattern and are set directly.
 */
package com.tellefen.model.dynamic;

public class DynamicFollowHeadBean  {

    private String headimgurl;
    /**
     * isFollow is kept as an int rather than a boolean, so callers compare it against numeric
     * values; it reads 0 until set.
     */
    private int isFollow;
    private String personalDes;
    private String regTime;
    private int sex;
    private String userId;
    private String userName;
    private int userRank;

    /**
     * isMatch and key have no accessors. A new instance starts with false and null.
     */
    public boolean isMatch;
    public String key;
    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getPersonalDes() {
        return personalDes;
    }

    public String getRegTime() {
        return regTime;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setPersonalDes(String personalDes) {
        this.personalDes = personalDes;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }
}

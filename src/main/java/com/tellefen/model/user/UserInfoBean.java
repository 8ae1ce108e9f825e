/*
 * Serializable user profile holding account, contact, device, location, registration and reward
 * data. userId, userRank, vipRank, isPay and isVip are public fields; the rest are private and
 * reached through getter and setter pairs. No method derives or checks anything, so each getter
 * returns whatever the matching setter last stored, or the type default if it was never set.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * userId
     * 用户id
     * userName
     * 用户名称
     * password
     * 用户密码
     * phone
     * 用户手机号
     * wxOpenId：微信id
     * headimgurl
     * 用户头像图片
     * sex
     * 用户性别(1:男 0:女)
     * province
     * 省份
     * city
     * 城市
     * country
     * 国家
     * iemi
     * 手机唯一标识
     * imsi
     * 设备标识
     * isApprove
     * 认证状态(0:否,1:是)
     * identity
     * 用户身份(0邮箱注册,1手机号,2授权绑定微信)
     * readHobby
     * 阅读偏爱(1:都市,2:言情,3:古言,4:都市,5:异能,6:二次元,7:仙侠,8:玄幻)
     * personalDes
     * 个人描述
     * backgroundUrl
     * 用户背景图片
     * isDelete
     * 是否删除(0:否,1:是)
     * phoneModel
     * 设备型号
     * regIp
     * 注册Ip
     */

    public String userId;
    private String userName;
    /**
     * Held as a plain String with an ordinary getter and setter; the bean applies no processing to
     * it.
     */
    private String password;
    private String phone;
    private String wxOpenId;
    private String qqOpenId;
    private String headimgurl;
    /**
     * An unset int reads 0, which the code list above maps to female, so unset and female cannot
     * be told apart here.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String iemi;
    private String imsi;
    /**
     * An unset value reads 0, the same as not approved.
     */
    private int isApprove;
    /**
     * Int identity code; an unset profile reads 0, the first code in the list above.
     */
    private int identity;
    /**
     * A String, not an int, even though the hobby list above uses numeric codes; the bean stores
     * it without parsing.
     */
    private String readHobby;
    private String personalDes;
    private String backgroundUrl;
    /**
     * An unset value reads 0, which means not deleted.
     */
    private int isDelete;
    private String phoneModel;
    private String regIp;
    /**
     * clientId, deviceId and deviceToken are plain Strings with accessor pairs and no defaults, so
     * each reads null until set.
     */
    private String clientId;
    /**
     * Time values are kept as Strings, so ordering or comparing them needs parsing outside this
     * class.
     */
    private String regTime; //注册时间
    private String lastReqTime; //上次登录时间
    private String deviceId;
    private String deviceToken;
    /**
     * Private with accessors, while the rank and pay fields below are public with at most one
     * accessor pair.
     */
    private int totalCoinReward; //总打赏
    /**
     * Public, yet also wrapped by getUserRank and setUserRank; both routes act on the same field.
     */
    public int userRank;
    /**
     * vipRank, isPay and isVip are public with no accessors, so callers read and assign them
     * directly; each defaults to 0.
     */
    public int vipRank; //VIP等级
    public int isPay; //是否付费
    public int isVip;



    /**
     * Returns the value stored under the name iemi; it is null until set.
     */
    public String getIemi() {
        return iemi;
    }

    public void setIemi(String iemi) {
        this.iemi = iemi;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * This setter sits apart from getWxOpenId further down; together they form the only access to
     * wxOpenId.
     */
    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getTotalCoinReward() {
        return totalCoinReward;
    }

    public void setTotalCoinReward(int totalCoinReward) {
        this.totalCoinReward = totalCoinReward;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getLastReqTime() {
        return lastReqTime;
    }

    public void setLastReqTime(String lastReqTime) {
        this.lastReqTime = lastReqTime;
    }

    public String getRegIp() {
        return regIp;
    }

    public void setRegIp(String regIp) {
        this.regIp = regIp;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getReadHobby() {
        return readHobby;
    }

    public void setReadHobby(String readHobby) {
        this.readHobby = readHobby;
    }

    public String getPersonalDes() {
        return personalDes;
    }

    public void setPersonalDes(String personalDes) {
        this.personalDes = personalDes;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }


    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public int getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(int isApprove) {
        this.isApprove = isApprove;
    }
}

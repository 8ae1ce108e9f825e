package com.tellefen.model.user;

import java.io.Serializable;

public class UserBindInfoBean implements Serializable {

    /**
     * phone
     * 手机号唯一
     * wxOpenId
     * 微信id唯一
     * email
     * 邮件也唯一
     * userId
     * 用户id
     * qqOpenId
     * QQid
     */

    public String phone;
    public String wxOpenId;
    public String email;
    public String userId;
    public String qqOpenId;
    /**
     * alOpenId and googleId are not in the list above. Both are plain strings and stay null until
     * set.
     */
    public String alOpenId;
    public String googleId;

}

/*
 * Serializable carrier for the result of a WeChat authorization.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 微信授权bean
 */
public class WxAuthEvent implements Serializable {

    //  微信用户的唯一识别码
    public String unionid;
    // 微信用户的编号
    public String openid;
    //  微信用户的昵称
    public String nickname;
    //  微信用户的头像
    public String headimgurl;

    /**
     * Declaring this constructor removes the default no-argument one, so every instance is built
     * with all four values, any of which may be null; the fields stay public and can be changed
     * later.
     */
    public WxAuthEvent(String unionid, String openid, String nickname, String headimgurl) {
        this.unionid = unionid;
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

}

/*
 * Carries the data used to check a phone binding: a login code, third-party user ids, a nickname,
 * an avatar url, a phone number and a login type. They are public fields whose names match
 * UserLoginRequest one for one.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserCheckBindingPhoneRequset extends BaseRequestParams {

    //  类型：String   描述：登录code
    public String code;
    //  类型：String   描述：用户openid
    public String openid;
    //  类型：String   描述：用户昵称
    public String nickname;
    public String unionid;
    public String headimgurl;

    public String phone;

    //  类型：int   描述：登录类型
    public int type;
}

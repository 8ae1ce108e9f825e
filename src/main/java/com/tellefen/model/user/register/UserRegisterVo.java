/*
 * Plain serializable carrier of six public strings and one int, with no logic or validation.
 */
package com.tellefen.model.user.register;

import java.io.Serializable;

public class UserRegisterVo implements Serializable {
    public String openid;
    public String unionid;
    public String nickname;
    public String phone;
    public String headimgurl;
    public String urcode;
    public int type;
}

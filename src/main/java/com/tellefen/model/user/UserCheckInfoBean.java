/*
 * Serializable login-check state whose defaults apply until it is filled: user "0", not logged in,
 * not new, preference 1, language 1 and group 1000; regChannelId stays null.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserCheckInfoBean implements Serializable {

    /**
     * userId : 0
     * isLogin : 0
     * isFirstLogin : 0
     */

    public String userId = "0";
    public String regChannelId; //注册渠道
    public int isLogin = 0; //是否登陆
    public int isNew = 0; //是否首次登陆
    public int preferenceId = 1; //是否偏好男频
    public int language = 1;
    public int groupId = 1000; //分组 1000

}

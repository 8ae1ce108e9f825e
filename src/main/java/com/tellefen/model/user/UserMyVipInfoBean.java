/*
 * Serializable holder of a user's VIP flag, due time, avatar and name, read and written as public
 * fields.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 当前等级vip信息
 */
public class UserMyVipInfoBean implements Serializable {
    public String dueTime;
    public int isVip;
    public String headimgurl;
    public String userName;

}

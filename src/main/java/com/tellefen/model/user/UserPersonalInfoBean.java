/*
 * Serializable profile fields for a personal page and a registration form, exposed as public
 * fields.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 个人首页信息和我的工作室注册信息
 */
public class UserPersonalInfoBean implements Serializable{

    public String backgroundUrl;
    public int name_status;
    /**
     * headStatus is an Integer and may be null, unlike the int name_status beside it.
     */
    public Integer headStatus;
    public String headUrl;
    public int isApprove;
    public String personalDes;
    public int sex;
    public String userName;
}

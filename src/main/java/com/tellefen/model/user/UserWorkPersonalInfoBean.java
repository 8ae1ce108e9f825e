/*
 * Holds an author's profile as public fields with no logic. sex uses the codes 1 and 2.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 作者个人资料
 */
public class UserWorkPersonalInfoBean implements Serializable {
    public String realName; //真实姓名
    public int sex; //性别：1 男，2 女
    public String phone; //手机号
    public String email; //邮箱
    public String qq; //QQ
    public String address; //地址
    public String personalDes; //个人简介
}

/*
 * Plain data holder: one string and three int public fields, no methods.
 */
package com.tellefen.model.libraries.signin;

public class UserAddUserSignBean {

    public String headimgurl;
    public int rewardNum;
    public int rewardType;
    public int signDayNum;
}

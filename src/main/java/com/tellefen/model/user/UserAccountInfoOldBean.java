package com.tellefen.model.user;

import java.io.Serializable;

public class UserAccountInfoOldBean implements Serializable {

    /**
     * coinBalance : 0
     * accountBalance : 0
     * signCard : 0
     * archBalance : 100
     */

    /**
     * coinBalance
     * 阿币
     * accountBalance
     * 余额(弃用)
     * signCard
     * 签到卡数量
     * archBalance
     * 拱石数量
     */

    public int coinBalance;
    /**
     * accountBalance is a String, unlike the int balances around it, and it is marked as no longer
     * used.
     */
    public String accountBalance;
    public int signCard;
    public int archBalance;
}

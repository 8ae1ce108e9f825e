/*
 * Serializable line of reward history whose private fields are reached only through plain getters
 * and setters.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 奖赏明细
 */
public class UserRewardDetailsBean implements Serializable{

    /**
     * 奖赏内容3种( 打赏、收入提现、余额提现)
     */

    private String createTime;
    /**
     * incomeMoney is a double while money is an int, so only incomeMoney can hold a fractional
     * amount.
     */
    private double incomeMoney;
    /**
     * 提现金额或者打赏金额
     */
    private int money;
    /**
     * type =1 0打赏1打赏收入2提现
     * type =3  1 余额提现
     */
    private int state;
    /**
     * type decides how state is to be read; nothing here checks that the two values fit together.
     */
    private int type;

    /**
     * Accessors store and return values unchanged, and createTime stays a String that is never
     * parsed here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public double getIncomeMoney() {
        return incomeMoney;
    }

    public int getMoney() {
        return money;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIncomeMoney(double incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}

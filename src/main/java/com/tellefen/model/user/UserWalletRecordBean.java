/*
 * Serializable wallet history line: mostly private fields behind plain getters and setters, plus
 * public fields that have no accessors.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 钱包记录
 */
public class UserWalletRecordBean implements Serializable{

    /**
     * coin is an Integer, so getCoin() may return null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer coin; // 现金
    private String createTime;
    private int giveNum;
    private String propName;
    /**
     * totalFee and money are Strings while totalValue is an int, and no conversion happens between
     * them in this class.
     */
    private String totalFee;
    private int totalValue;
    private int type;//type 收钱( 0支付   1充值  5点赞   4打赏 6用户打赏作者   7欠款（回退金币））type支出1 收入2 3体现
    private int vipMonth;
    private String money;
    /**
     * vipType, remarks and propType have no getters or setters and are reached only as public
     * fields.
     */
    public Integer vipType;//vip type
    public String remarks;
    public int propType;

    public Integer getCoin() {
        return coin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public String getMoney() {
        return money;
    }

    public String getPropName() {
        return propName;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public int getType() {
        return type;
    }

    public int getVipMonth() {
        return vipMonth;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    /**
     * setType stores any int; the codes listed in the field comment are not enforced.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVipMonth(int vipMonth) {
        this.vipMonth = vipMonth;
    }


}

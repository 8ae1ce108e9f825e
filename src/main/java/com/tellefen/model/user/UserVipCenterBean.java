/*
 * Serializable VIP price option with public fields and one static nested gift type.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * VIP中心 VIP 价格信息
 */
public class UserVipCenterBean implements Serializable {
    public int vipType;//查询所需的类型
    public int appId;
    public String lastOperationInfo;
    public int flag;
    public String text;//表示app 英文 关键字
    /**
     * discountPrice is a double but price, linePrice and monthPrice are Strings, so comparing them
     * means parsing the strings first.
     */
    public double discountPrice;
    public VipGiftBean vipGift;//赠送的天数
    public String vipChargeMeanMoney;
    public String createtime;
    public String linePrice;
    public String price;
    public String vipName;
    /**
     * vipId is an Integer and may be null.
     */
    public Integer vipId;
    public String monthPrice;
    public int sort;
    public String edittime;
    public boolean isDelete;
    public String vipChargeDur;//1个月 3个月
    public String appVersion;
    public String characterCorner;


    /**
     * Static nested class, so unlike the inner beans elsewhere it can be created without a
     * UserVipCenterBean.
     */
    public static class VipGiftBean implements Serializable {
        public String discount;
        public String giveDays;
    }
}

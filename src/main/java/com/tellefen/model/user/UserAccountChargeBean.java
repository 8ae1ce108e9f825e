/*
 * Holds one recharge or VIP purchase option: price strings, coin amounts, a recharge id and VIP
 * identifiers, plus public fields for screen state such as a selection flag, a discount price and
 * gift details. It is Serializable, so it can be passed whole between components. As a
 * MultiItemEntity it reports localRechargeType as its view type, which lets a multi-type list
 * adapter pick a layout per option.
 */
package com.tellefen.model.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class UserAccountChargeBean implements Serializable, MultiItemEntity {
    // 应用ID
    private int appId;
    // 应用版本
    private String appVersion;
    // 角标文案
    private String characterCorner;
    // 降阶金币数
    private int conversionCoin;
    // 创建时间
    private String createTime;
    // 是否删除
    private int delFlag;
    // 赠送金币数
    private int giveCoin;
    // 最后一次操作记录
    private String lastOperationInfo;
    // 划线价格
    private String linePrice;
    // 修改时间
    private String modifyTime;
    // 价格
    private String price;
    // 充值ID
    private Integer rechargeId;
    // 充值金额(元)
    private String rechargeSum;
    // 充值类型
    private int rechargeType;

    /**
     * Defaults to 1 and is what getItemType reports. It is kept apart from rechargeType, so
     * changing one never changes the other.
     */
    private int localRechargeType = 1;

    // 排序
    private int sort;
    // VIP编号
    private int vipId;
    // VIP类型
    private String vipType;

    // 是否选中
    public boolean selected = false;



    public int getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCharacterCorner() {
        return characterCorner;
    }

    public int getConversionCoin() {
        return conversionCoin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getGiveCoin() {
        return giveCoin;
    }

    /**
     * The adapter's type key. It returns localRechargeType, not rechargeType, so every item is
     * type 1 unless setLocalRechargeType is called.
     */
    @Override
    public int getItemType() {
        return localRechargeType;
    }

    public String getLastOperationInfo() {
        return lastOperationInfo;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public int getLocalRechargeType() {
        return localRechargeType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * Prices and sums are kept as strings, so any arithmetic on them needs parsing first.
     */
    public String getPrice() {
        return price;
    }

    /**
     * This is a boxed Integer, so unlike the other ids it is null when never set, and unboxing it
     * into an int would then throw NullPointerException.
     */
    public Integer getRechargeId() {
        return rechargeId;
    }

    public String getRechargeSum() {
        return rechargeSum;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getSort() {
        return sort;
    }

    public int getVipId() {
        return vipId;
    }

    public String getVipType() {
        return vipType;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCharacterCorner(String characterCorner) {
        this.characterCorner = characterCorner;
    }

    public void setConversionCoin(int conversionCoin) {
        this.conversionCoin = conversionCoin;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setGiveCoin(int giveCoin) {
        this.giveCoin = giveCoin;
    }

    public void setLastOperationInfo(String lastOperationInfo) {
        this.lastOperationInfo = lastOperationInfo;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    /**
     * Changes the value getItemType returns, and with it the layout type the adapter picks for
     * this item.
     */
    public void setLocalRechargeType(int localRechargeType) {
        this.localRechargeType = localRechargeType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRechargeId(Integer rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setRechargeSum(String rechargeSum) {
        this.rechargeSum = rechargeSum;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }


    // 会员充值金额
    public String vipRechargeSum;
    // 折扣价格
    public double discountPrice;
    // 会员赠送信息（折扣、赠送天数）
    public UserVipCenterBean.VipGiftBean vipGift;

    /**
     * A plain holder of discount and gift-day strings. The vipGift field above is typed with
     * UserVipCenterBean.VipGiftBean, not with this class.
     */
    public static class VipGiftBean {
        // 会员折扣
        public String discount;
        // 赠送天数
        public String giveDays;
    }
}
